/*
 * Feeds a ViewPager one zoomable PhotoView page per picture in the list. Each time the pager asks
 * for a page, a new view is inflated and given a PhotoHolder tag that records its picture. The
 * picture's url and urlId are then handed to ImageLoader for that PhotoView, and the view itself
 * serves as the page key. The pager's primary-item callback keeps the visible page's view
 * available through getCurrentView.
 */
package com.telnelor.ilookji.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telnelor.ilookji.R;
import com.telnelor.ilookji.model.CategoryPicture;
import com.telnelor.ilookji.network.image.ImageLoader;
import com.telnelor.ilookji.util.ActivityHelper;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

public final class PhotoPagerAdapter extends PagerAdapter {
	private int itemLayoutId = R.layout.item_photo;

	private Context context;
	private ArrayList<CategoryPicture> items;
	private View currentView;

	public PhotoPagerAdapter(Context context, ArrayList<CategoryPicture> items) {
		this.context = context;
		this.items = items;
	}

	public final View getCurrentView() {
		return this.currentView;
	}

	@Override
	public final void destroyItem(ViewGroup container, int position, Object object) {
		ActivityHelper.resetView((View) object);
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final CharSequence getPageTitle(int position) {
		return "";
	}

	@Override
	public final Object instantiateItem(ViewGroup container, int position) {
		CategoryPicture picture = this.items.get(position);
		View convertView = LayoutInflater.from(this.context).inflate(itemLayoutId, container, false);

		PhotoHolder holder = (PhotoHolder) convertView.getTag();
		if (holder == null) {
			holder = new PhotoHolder();

			holder.photoView = ((PhotoView) convertView.findViewById(R.id.photo));
		}
		holder.item = picture;
		holder.photoView.setImageResource(R.drawable.bg_black);

		ImageLoader.loadPicture(picture.url, picture.urlId, holder.photoView);
		// Tagging the view lets code that holds only the view, such as the result of
		// getCurrentView, read back which picture it shows.
		convertView.setTag(holder);

		container.addView(convertView);

		return convertView;
	}

	/**
	 * View的对象判断方法，直接返回相等判断即可
	 * 
	 * @param view
	 * @param object
	 * @return true-相同，false-不同
	 */
	@Override
	public final boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the page view itself as its key, so an identity check is enough.
		return view == object;
	}

	@Override
	public final void setPrimaryItem(ViewGroup container, int position, Object object) {
		super.setPrimaryItem(container, position, object);
		// The pager calls this for the page it treats as current, and getCurrentView returns the
		// stored view. That view stays null until the first call.
		this.currentView = ((View) object);
	}
}

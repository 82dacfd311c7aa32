/*
 * Serves a fixed TabItem array as pager pages: the count and titles come straight from it. Each
 * page view is reset, added to the container and passed to the tab's listener, if one is set,
 * through onTabClick.
 */
package com.telnelor.ilookji.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telnelor.ilookji.activity.home.TabItem;
import com.telnelor.ilookji.util.ActivityHelper;

public final class HomePagerAdapter extends PagerAdapter {

	private TabItem[] pages;
	private Context context;

	public HomePagerAdapter(Context context, TabItem[] pages) {
		this.context = context;
		this.pages = pages;
	}

	@Override
	public final void destroyItem(ViewGroup container, int position, Object object) {
		// Only resets the view; it is not removed from the container here.
		ActivityHelper.resetView((View) object);
	}

	@Override
	public final int getCount() {
		return pages.length;
	}

	@Override
	public final CharSequence getPageTitle(int position) {
		return pages[position].title;
	}

	@Override
	public final Object instantiateItem(ViewGroup container, int position) {
		// Reuses a page's prebuilt view when present. Otherwise layoutRes is inflated as the page
		// layout.
		View view = pages[position].view;
		if (view == null) {
			view = LayoutInflater.from(context).inflate(
					pages[position].layoutRes, container, false);
		}
		ActivityHelper.resetView(view);
		container.addView(view);
		TabItem item = pages[position];
		if (item.listener != null) {
			item.listener.onTabClick(item, view);
		}
		return view;
	}

	@Override
	public final boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the view itself as the page key, so an identity check is enough.
		return view == object;
	}

}

/*
 * Adapts a list of Picture groups. createViewHolder caches a list_item_hjgroup row's name, cover
 * and check views in a GroupHolder. bindViewHolder sizes the cover from the group's width and
 * height, loads it, sets the name and shows the check view only when isTelegram is true.
 */
package com.telnelor.ilookji.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnelor.ilookji.DimensionUtils;
import com.telnelor.ilookji.R;
import com.telnelor.ilookji.model.Picture;
import com.telnelor.ilookji.network.image.ImageLoader;
import com.telnelor.ilookji.util.ActivityHelper;

import java.util.ArrayList;

/** 分组列表适配器 */
public final class PictureAdapter extends RefreshAdapter {

	ArrayList<Picture> groups;
	public boolean selected = false;

	public PictureAdapter(Context context, ArrayList<Picture> groups) {
		super(context, R.layout.list_item_hjgroup);
		this.groups = groups;
	}

	@Override
	public final Object createViewHolder(View convertView) {
		GroupHolder holder = new GroupHolder();
		holder.view = convertView;
		holder.nameText = (TextView) convertView
				.findViewById(R.id.txt_item_name);
		holder.imageView = (ImageView) convertView
				.findViewById(R.id.img_item_headimage);
		holder.checkView = convertView.findViewById(R.id.iv_select);
		return holder;
	}

	@Override
	public final void bindViewHolder(int position, Object viewHolder) {
		Picture group = groups.get(position);
		GroupHolder holder = (GroupHolder) viewHolder;
		// 调整封面尺寸
		int coverHeight = DimensionUtils.getScaledCoverHeight(
				group.width, group.height);
		ImageView imageView = holder.imageView;
		ViewGroup.LayoutParams layoutParams = imageView
				.getLayoutParams();
		if (layoutParams != null) {
			layoutParams.height = coverHeight;
			imageView.setLayoutParams(layoutParams);
		}
		// Cleared first so a recycled row drops the previous group's bitmap.
		imageView.setImageBitmap(null);
		// Passes both url and urlId, unlike CategoryAdapter, which passes a null url.
		ImageLoader.loadFromCache(group.url, group.urlId, imageView);
		holder.nameText.setText(group.name);
		if (group.isTelegram()) {
			ActivityHelper.setVisibility(holder.checkView, View.VISIBLE);
		} else {
			ActivityHelper.setVisibility(holder.checkView, View.GONE);
		}
		holder.picture = group;
	}

	/**
	 * A page request has been answered: load-more may fire again.
	 */
	public final void finishLoading() {
		clearRefreshingFlag();
	}

	@Override
	public final int getCount() {
		return groups.size();
	}

	@Override
	public final Object getItem(int position) {
		return groups.get(position);
	}

}

/*
 * Adapts a list of Download favorites. createViewHolder builds a FavoriteHolder for a
 * list_item_messages row and wires its delete click, and bindViewHolder fills it from the Download
 * at that position. DeleteConfirmListener uses the package fields favorites and
 * dataChangedListener to remove an entry and report the change.
 */
package com.telnelor.ilookji.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnelor.ilookji.DimensionUtils;
import com.telnelor.ilookji.R;
import com.telnelor.ilookji.model.CategoryPicture;
import com.telnelor.ilookji.model.Download;
import com.telnelor.ilookji.network.image.ImageLoader;
import com.telnelor.util.Logger;

import java.util.ArrayList;

public final class MessageAdapter extends RefreshAdapter {

	ArrayList<Download> favorites;
	OnDataChangedListener dataChangedListener;

	public MessageAdapter(Context context, ArrayList<Download> favorites) {
		super(context, R.layout.list_item_messages);
		this.favorites = favorites;
	}

	@Override
	public final Object createViewHolder(View convertView) {
		FavoriteHolder holder = new FavoriteHolder(this);
		holder.view = convertView;
		holder.nameText = (TextView) convertView
				.findViewById(R.id.txt_item_name);
		holder.imageView = (ImageView) convertView
				.findViewById(R.id.img_item_headimage);
		holder.deleteView = convertView.findViewById(R.id.iv_delete);
		holder.bindDeleteClick();
		return holder;
	}

	@Override
	public final void bindViewHolder(int position, Object viewHolder) {
		Download download = favorites.get(position);
		FavoriteHolder holder = (FavoriteHolder) viewHolder;
		// Cover size and image come from the Download's owner CategoryPicture, so owner must be
		// set.
		CategoryPicture owner = download.owner;
		// 调整封面尺寸
		int coverHeight = DimensionUtils.getScaledCoverHeight(
				owner.width, owner.height);
		ImageView imageView = holder.imageView;
		ViewGroup.LayoutParams layoutParams = imageView
				.getLayoutParams();
		if (layoutParams != null) {
			layoutParams.height = coverHeight;
			imageView.setLayoutParams(layoutParams);
		}
		// Cleared before loading so a recycled row drops the previous cover.
		imageView.setImageBitmap(null);
		ImageLoader.loadPictureCover(owner.url, owner.urlId, imageView);

		Logger.info("ListGroupFavorityAdapter",
				download.url + ":" + download.progress + ":" + coverHeight
						+ ":" + owner.width + "," + owner.height);
		// The name is the progress in brackets followed by the url: progress 40 with url x gives
		// "[40]x".
		holder.nameText.setText(String.format("[%s]",
				String.valueOf(download.progress)) + download.url);
		// Set last, so a delete click acts on the Download now shown in this row.
		holder.download = download;
	}

	public final void setOnDataChangedListener(OnDataChangedListener listener) {
		this.dataChangedListener = listener;
	}

	@Override
	public final int getCount() {
		return favorites.size();
	}

	@Override
	public final Object getItem(int position) {
		return favorites.get(position);
	}

}

/*
 * Shows albums two per list row: getCount returns the number of rows, and getView fills a row's
 * two cells from items 2·position and 2·position+1. Row and cell lookups are cached in
 * CategoryRowHolder and CategoryViewHolder tags, so recycled rows skip findViewById. Each filled
 * cell gets a scaled cover height, a cover image or default drawable, and a CategoryClickListener.
 */
package com.telnelor.ilookji.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnelor.ilookji.DimensionUtils;
import com.telnelor.ilookji.R;
import com.telnelor.ilookji.model.Album;
import com.telnelor.ilookji.network.image.ImageLoader;

import java.util.ArrayList;

public final class CategoryAdapter extends BaseAdapter {

	Context context;
	ArrayList<Album> items;

	public CategoryAdapter(Context context, ArrayList<Album> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public final int getCount() {
		int count = items.size();
		// Rounds up, so 5 albums give 3 rows (2 full plus 1 half) and 0 albums give 0 rows.
		int groupCount = count / 2;
		if (count % 2 != 0) {
			++groupCount;
		}
		return groupCount;
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View rowView = convertView;
		if (rowView == null) {
			rowView = LayoutInflater.from(context).inflate(
					R.layout.list_updatelist_adapter, parent, false);
		}
		// A row holder is made once per inflated row, with its two cells found by updatelist_one
		// and updatelist_two.
		CategoryRowHolder rowHolder = (CategoryRowHolder) rowView.getTag();
		if (rowHolder == null) {
			rowHolder = new CategoryRowHolder(this);
			for (int i = 0; i < 2; i++) {
				rowHolder.views[i] = rowView.findViewById(rowHolder.viewIds[i]);
			}
			rowView.setTag(rowHolder);
		}
		int itemIndex = position * 2;
		int total = items.size();
		for (int i = 0; i < 2; i++) {
			// With 3 albums, row 1 covers indices 2 and 3; index 3 is past the end, so that cell
			// is made INVISIBLE and still takes its space.
			if (itemIndex + i < total) {
				rowHolder.views[i].setVisibility(View.VISIBLE);
				View view = rowHolder.views[i];
				int index = itemIndex + i;
				CategoryViewHolder holder = (CategoryViewHolder) view.getTag();
				if (holder == null) {
					holder = new CategoryViewHolder(this);
					holder.titleText = (TextView) view
							.findViewById(R.id.txt_update_item_name);
					holder.coverView = (ImageView) view
							.findViewById(R.id.img_update_item_image);
					holder.badgeView = (ImageView) view
							.findViewById(R.id.img_update);
					view.setTag(holder);
				}
				Album category = items.get(index);
				holder.titleText.setText(category.name);
				// The click listener reads this index to find the album when the cell is tapped.
				holder.position = index;
				ImageView imageView = holder.coverView;
				int defCoverImage = R.drawable.defaultimg;
				int coverHeight = DimensionUtils.getScaledGridHeight(category.width,
						category.height);
				ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
				if (layoutParams != null) {
					layoutParams.height = coverHeight;
					imageView.setLayoutParams(layoutParams);
				}
				// defCoverId values 100 to 110 pick a default_img drawable, with 109 reusing
				// default_img_7; any other value keeps defaultimg.
				switch (category.defCoverId) {
				case 100:
					defCoverImage = R.drawable.default_img_0;
					break;
				case 101:
					defCoverImage = R.drawable.default_img_1;
					break;
				case 102:
					defCoverImage = R.drawable.default_img_2;
					break;
				case 103:
					defCoverImage = R.drawable.default_img_3;
					break;
				case 104:
					defCoverImage = R.drawable.default_img_4;
					break;
				case 105:
					defCoverImage = R.drawable.default_img_5;
					break;
				case 106:
					defCoverImage = R.drawable.default_img_6;
					break;
				case 107:
					defCoverImage = R.drawable.default_img_7;
					break;
				case 108:
					defCoverImage = R.drawable.default_img_8;
					break;
				case 109:
					defCoverImage = R.drawable.default_img_7;
					break;
				case 110:
					defCoverImage = R.drawable.default_img_9;
					break;
				}
				// Cleared first so a recycled cell drops the previous album's bitmap; with a
				// coverId, the placeholder is set and loadFromCache is called with a null url.
				imageView.setImageBitmap(null);
				if (!TextUtils.isEmpty(category.coverId)) {
					imageView.setImageResource(R.drawable.cover_placeholder);
					ImageLoader.loadFromCache(null, category.coverId, imageView);
				} else {
					imageView.setImageResource(defCoverImage);
				}

				holder.badgeView.setVisibility(View.GONE);
				rowHolder.views[i].setEnabled(true);
				// A new listener is attached on every bind, and it finds the album through this
				// cell's CategoryViewHolder tag.
				rowHolder.views[i].setOnClickListener(new CategoryClickListener(this));
			} else {
				rowHolder.views[i].setVisibility(View.INVISIBLE);
			}
		}
		return rowView;
	}

}

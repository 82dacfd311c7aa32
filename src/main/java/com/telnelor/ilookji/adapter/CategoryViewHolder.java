/*
 * Caches one category cell's views and the album index it shows, which CategoryClickListener
 * reads.
 */
package com.telnelor.ilookji.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/** 单元格缓存 */
final class CategoryViewHolder {

	final CategoryAdapter adapter;
	ImageView coverView;
	ImageView badgeView;
	TextView titleText;
	int position;

	CategoryViewHolder(CategoryAdapter adapter) {
		this.adapter = adapter;
	}

}

/*
 * Caches a category row's two cell views, each looked up by the id at the same index in viewIds.
 */
package com.telnelor.ilookji.adapter;

import android.view.View;

import com.telnelor.ilookji.R;

/** 行布局缓存 */
final class CategoryRowHolder {

	final CategoryAdapter adapter;
	View[] views;
	int[] viewIds;

	CategoryRowHolder(CategoryAdapter adapter) {
		this.adapter = adapter;
		views = new View[2];
		viewIds = new int[] {
			R.id.updatelist_one,
			R.id.updatelist_two,
		};
	}

}

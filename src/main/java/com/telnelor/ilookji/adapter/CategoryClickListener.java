/*
 * Opens CoverListActivity with the clicked album's name and type, found through the
 * CategoryViewHolder tag on the cell and its stored position.
 */
package com.telnelor.ilookji.adapter;

import android.view.View;

import com.telnelor.ilookji.activity.CoverListActivity;
import com.telnelor.ilookji.model.Album;
import com.telnelor.util.Logger;

final class CategoryClickListener implements View.OnClickListener {

	final CategoryAdapter adapter;

	CategoryClickListener(CategoryAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		Logger.info("CategoryAdapter",
				"updatePositionClick==========" + v.getTag());
		// Views without that tag are ignored; any exception, such as a position past the list end,
		// is printed rather than thrown.
		try {
			if (v.getTag() instanceof CategoryViewHolder) {
				CategoryViewHolder holder = (CategoryViewHolder) v.getTag();
				Album category = adapter.items.get(holder.position);
				CoverListActivity.start(adapter.context, category.name, category.type);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}

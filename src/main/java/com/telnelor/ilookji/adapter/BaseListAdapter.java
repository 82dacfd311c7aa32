/*
 * Reads the count and items straight from the caller's list, so changes to that list show after
 * notifyDataSetChanged. The row position doubles as the item id.
 */
package com.telnelor.ilookji.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Adapter over a list the caller keeps; subclasses make the rows.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
	public Context context;
	protected List<T> items;

	public BaseListAdapter(Context context, List<T> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}

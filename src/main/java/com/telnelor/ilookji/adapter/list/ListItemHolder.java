/*
 * Holds the child views of one ListItemAdapter row. They are looked up once when the row is
 * inflated and kept as the row's tag, so recycled rows skip findViewById.
 */
package com.telnelor.ilookji.adapter.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnelor.ilookji.util.ActivityHelper;

public final class ListItemHolder {
	public View itemView;

	protected ImageView icon;
	protected TextView title;
	protected TextView subtitle;
	protected View topLine;
	protected View middleLine;
	protected View bottomLine;
	final ListItemAdapter adapter;

	public ListItemHolder(ListItemAdapter adapter) {
		this.adapter = adapter;
	}

	/**
	 * Used for items that are not visible: hides all six child views so nothing shows inside the
	 * zero-height row.
	 */
	public final void hideOptionalViews() {
		ActivityHelper.setVisibility(this.icon, View.GONE);
		ActivityHelper.setVisibility(this.title, View.GONE);
		ActivityHelper.setVisibility(this.subtitle, View.GONE);
		ActivityHelper.setVisibility(this.topLine, View.GONE);
		ActivityHelper.setVisibility(this.middleLine, View.GONE);
		ActivityHelper.setVisibility(this.bottomLine, View.GONE);
	}
}

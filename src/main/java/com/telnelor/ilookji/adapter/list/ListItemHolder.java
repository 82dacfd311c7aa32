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

	public final void hideOptionalViews() {
		ActivityHelper.setVisibility(this.icon, 8);
		ActivityHelper.setVisibility(this.title, 8);
		ActivityHelper.setVisibility(this.subtitle, 8);
		ActivityHelper.setVisibility(this.topLine, 8);
		ActivityHelper.setVisibility(this.middleLine, 8);
		ActivityHelper.setVisibility(this.bottomLine, 8);
	}
}

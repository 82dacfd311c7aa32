package com.telnelor.ilookji.activity.home;

import android.view.View;

/**
 * One home tab, holding its menu id as type, its page layout, its position and its attached pager.
 */
public final class TabItem {
	public TabListener listener;
	public final int type;
	public int layoutRes;
	int index;
	public String title;
	public View view;
	public BasePagerData pagerData;

	public TabItem(int type, TabListener listener) {
		this.type = type;
		this.listener = listener;
	}
}

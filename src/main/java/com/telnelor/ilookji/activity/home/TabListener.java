/*
 * HomeTabs implements this to attach pager data for a clicked tab.
 */
package com.telnelor.ilookji.activity.home;

import android.view.View;

public interface TabListener {
	void onTabClick(TabItem tab, View v);
}

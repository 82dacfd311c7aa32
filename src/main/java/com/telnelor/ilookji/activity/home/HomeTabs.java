/*
 * Builds the home screen's tabs and reacts to them. createTab chooses a page layout from the tab's
 * menu id and returns a TabItem that has this object as its listener. onTabClick attaches the
 * pager data class that matches the same id. The shared page-change listener passes the selected
 * pager page back to the activity's tab bar.
 */
package com.telnelor.ilookji.activity.home;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.telnelor.ilookji.R;
import com.telnelor.ilookji.adapter.HomePagerAdapter;

public final class HomeTabs implements TabListener {
	MainActivity activity;
	TabItem[] tabs;
	HomePagerAdapter dataSource;
	ViewPager viewPager;

	/**
	 * This listener indexes tabs by pager position, so tabs must be filled in page order and
	 * activity must be set before any page is selected.
	 */
	ViewPager.OnPageChangeListener pageListener = new HomePageChangeListener(
			this);

	HomeTabs(MainActivity activity) {
		this.activity = activity;
	}

	/**
	 * type : 菜单项 id
	 */
	final TabItem createTab(int type, int index) {
		// Types with no case below, such as R.id.tv_tab_home, keep this default layout.
		int layoutRes = R.layout.layout_tab_home;

		switch (type) {
		case R.id.tv_tab_recommend:
			layoutRes = R.layout.layout_tab_recommend;
			break;
		case R.id.tv_tab_apps:
			layoutRes = R.layout.layout_tab_message;
			break;
		case R.id.tv_tab_my_info:
			layoutRes = R.layout.layout_tab_my;
			break;
		}

		TabItem tab = new TabItem(type, this);
		tab.layoutRes = layoutRes;
		tab.index = index;

		return tab;
	}

	@Override
	public final void onTabClick(TabItem tab, View v) {
		// A menu id with no case here attaches no pager data.
		switch (tab.type) {
		case R.id.tv_tab_home:
			BasePagerData.attachPagerData(activity, tab, v,
					HomePagerData.class);
			break;
		case R.id.tv_tab_recommend:
			BasePagerData.attachPagerData(activity, tab, v,
					RecommendPagerData.class);
			break;
		case R.id.tv_tab_apps:
			BasePagerData.attachPagerData(activity, tab, v,
					MessagePagerData.class);
			break;
		case R.id.tv_tab_my_info:
			BasePagerData.attachPagerData(activity, tab, v, MyPagerData.class);
			break;
		}
	}
}

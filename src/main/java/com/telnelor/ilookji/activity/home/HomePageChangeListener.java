/*
 * Keeps the home tab bar in step with the pager. When a page is selected, it selects the tab whose
 * type sits at that position and tells that tab's pager data, if one is attached, that it is
 * shown. Scroll state changes are only logged.
 */
package com.telnelor.ilookji.activity.home;

import android.support.v4.view.ViewPager;

import com.telnelor.util.Logger;

final class HomePageChangeListener implements ViewPager.OnPageChangeListener {

	final HomeTabs owner;

	HomePageChangeListener(HomeTabs owner) {
		this.owner = owner;
	}

	@Override
	public final void onPageScrollStateChanged(int state) {
		Logger.debug("HomeData", "onPageScrollStateChanged:" + state);
	}

	@Override
	public final void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
	}

	@Override
	public final void onPageSelected(int position) {
		Logger.debug("HomeData", "onPageSelected:" + position);
		owner.activity.selectTab(owner.tabs[position].type);

		TabItem tab = owner.tabs[position];
		if (tab.pagerData != null)
			tab.pagerData.onShow();
	}
}

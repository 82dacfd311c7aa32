/*
 * Ties four TextView tabs to a ViewPager held in HomeTabs. A tab click calls selectTabView with
 * fromPager false, which marks the tab and moves the pager to the matching page; selectTab takes a
 * tab id and only marks the view, leaving the pager where it is. onRemote and onResume are passed
 * on to every tab whose pagerData exists.
 */
package com.telnelor.ilookji.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.qq.e.ads.InterstitialAd;
import com.telnelor.ilookji.R;
import com.telnelor.ilookji.ShareApplication;
import com.telnelor.ilookji.ads.AdRotator;
import com.telnelor.ilookji.activity.AdBaseActivity;
import com.telnelor.ilookji.activity.MoreAppActivity;
import com.telnelor.ilookji.adapter.HomePagerAdapter;
import com.telnelor.ilookji.moreapps.MoreAppStatusTask;
import com.telnelor.ilookji.util.ActivityHelper;
import com.telnelor.service.Remote;

/**
 * Hosts the four pager tabs plus a "more" tab that opens MoreAppActivity instead of a page.
 */
public class MainActivity extends AdBaseActivity implements View.OnClickListener {
  private HomeTabs homeTabs;
  private TextView homeTab;
  private TextView recommendTab;
  private TextView appsTab;
  /**
   * Holds only the four pager tabs, so selectTab cannot resolve the more tab's id.
   */
  private TextView[] tabViews;

  public static void start(Context context) {
    Intent intent = new Intent(context, MainActivity.class);
    context.startActivity(intent);
  }

  /**
   * The tab drawn as selected; null until onCreate selects the home tab.
   */
  private TextView selectedTab;

  /**
   * Returns false and changes nothing when tab is already selected, so a repeated click does not
   * reset the pager. Otherwise it moves the selected state from the old view to tab.
   */
  private boolean selectTabView(TextView tab, boolean fromPager) {
    if (selectedTab == tab)
      return false;
    if (selectedTab != null) {
      selectedTab.setSelected(false);
    }
    selectedTab = tab;
    selectedTab.setSelected(true);

    if (!fromPager) {
      // Tab view ids are matched against each TabItem's type to find the page index; if none
      // matches, index stays 0 and the pager goes to the first page.
      int index = 0;
      tab.getId();

      int type = tab.getId();
      for (TabItem item : homeTabs.tabs) {
        if (type == item.type) {
          index = item.index;
          break;
        }
      }

      // true asks the ViewPager for a smooth scroll to the page.
      homeTabs.viewPager.setCurrentItem(index, true);
    }
    return true;
  }

  public final void selectTab(int type) {
    TextView tabView = null;
    for (TextView t : tabViews) {
      if (type == t.getId()) {
        tabView = t;
        break;
      }
    }
    selectTabView(tabView, true);
  }

  @Override
  public final void onRemote(Remote remote) {
    super.onRemote(remote);
    // super.onRemote runs first, then each attached page gets the same Remote.
    for (TabItem item : homeTabs.tabs) {
      if (item.pagerData != null) {
        item.pagerData.onRemote(remote);
      }
    }
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.tv_tab_home:
      case R.id.tv_tab_recommend:
      case R.id.tv_tab_apps:
      case R.id.tv_tab_my_info: {
        selectTabView((TextView) view, false);
        break;
      }
      case R.id.tv_tab_more:
        // selectedTab and the pager are left unchanged here.
        ShareApplication.isAllowed();
        MoreAppActivity.start(this);
        break;
      default:
        break;
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.main);
    HomeTabs home = new HomeTabs(this);
    // Tab indexes 0 to 3 must match the page order the pager adapter is given.
    home.tabs = new TabItem[4];
    home.tabs[0] = home.createTab(R.id.tv_tab_home, 0);
    home.tabs[1] = home.createTab(R.id.tv_tab_recommend, 1);
    home.tabs[2] = home.createTab(R.id.tv_tab_apps, 2);
    home.tabs[3] = home.createTab(R.id.tv_tab_my_info, 3);
    home.dataSource = new HomePagerAdapter(home.activity, home.tabs);
    home.viewPager = (ViewPager) home.activity.findViewById(R.id.home_pager);
    home.viewPager.setAdapter(home.dataSource);
    home.viewPager.setOnPageChangeListener(home.pageListener);
    // With four pages, a limit of 3 keeps every page alive, so its pagerData keeps its views.
    home.viewPager.setOffscreenPageLimit(3);
    homeTabs = home;

    View tabs = super.findViewById(R.id.rl_tabs);
    homeTab = (TextView) tabs.findViewById(R.id.tv_tab_home);
    recommendTab = (TextView) tabs.findViewById(R.id.tv_tab_recommend);
    appsTab = (TextView) tabs.findViewById(R.id.tv_tab_apps);
    TextView myTab = (TextView) tabs.findViewById(R.id.tv_tab_my_info);
    TextView moreTab = (TextView) tabs.findViewById(R.id.tv_tab_more);
    tabViews = new TextView[] { homeTab, recommendTab, appsTab, myTab };
    ActivityHelper.bindClicks(this, new View[] { homeTab, recommendTab, appsTab, myTab, moreTab });
    // Runs after homeTabs is assigned, because selectTabView with fromPager false reads
    // homeTabs.tabs and homeTabs.viewPager.
    selectTabView(homeTab, false);
    ShareApplication.mainHandler.postDelayed(new AboutDelayRunnable(this), 4000);
    MoreAppStatusTask.updateLastCheck();
    InterstitialAd iad = new InterstitialAd(MainActivity.this, "YOUR_APP_ID",
        "YOUR_INTERSTITIAL_POS_ID");
    iad.loadAd();
    AdRotator.resetAdInterval();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Tabs with no pagerData, because they were never attached or their creation failed, are
    // skipped.
    for (TabItem item : homeTabs.tabs) {
      if (item.pagerData != null) {
        item.pagerData.onResume();
      }
    }
  }

}

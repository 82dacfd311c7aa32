/*
 * Account page: a ListView whose header holds the profile row and banner, followed by fixed menu
 * items built in init. refreshUserInfo switches the header between a login prompt and the user's
 * name, VIP badge and coins, and runs from init and from onRemote for type 1 with flags 5 or 6.
 * Header clicks go to onClick and menu rows to onItemClick, which tells them apart by item type.
 */
package com.telnelor.ilookji.activity.home;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnelor.ilookji.R;
import com.telnelor.ilookji.UserSession;
import com.telnelor.ilookji.ads.AdRotator;
import com.telnelor.ilookji.activity.AboutActivity;
import com.telnelor.ilookji.activity.AdBaseActivity;
import com.telnelor.ilookji.activity.FeedbackActivity;
import com.telnelor.ilookji.activity.user.LoginActivity;
import com.telnelor.ilookji.activity.user.MyselfProfileActivity;
import com.telnelor.ilookji.adapter.list.ListItem;
import com.telnelor.ilookji.adapter.list.ListItemAdapter;
import com.telnelor.ilookji.model.UserInfo;
import com.telnelor.ilookji.task.EventReportTask;
import com.telnelor.ilookji.util.ActivityHelper;
import com.telnelor.ilookji.util.DateFormats;
import com.telnelor.ilookji.util.RequestCodes;
import com.telnelor.service.Remote;

import java.util.ArrayList;

public class MyPagerData extends BasePagerData implements View.OnClickListener, AdapterView.OnItemClickListener {

  private View userInfoView;
  private View loginView;
  private TextView nameView;
  private View vipBadge;
  private TextView vipExpiryView;
  private TextView coinsView;
  private View infoArea;
  private View nonVipBadge;
  private String vipExpiryFormat;
  private String coinsFormat;
  /**
   * Set by refreshUserInfo; onClick opens the profile only while it is true.
   */
  private boolean loggedIn;
  private ArrayList<ListItem> items = new ArrayList<ListItem>();
  private ListItemAdapter adapter;
  private ListView listView;
  private long lastRefreshTime = -1;
  private RelativeLayout bannerView;
  /**
   * Starts 10000 ms below zero so the first refreshAd call always passes the time check.
   */
  long lastAdTime = -10000;

  public MyPagerData(AdBaseActivity activity) {
    super(activity);
  }

  private void refreshUserInfo() {
    // A null currentUser is the only logged-out case; the name, badges and coins then keep their
    // last values but sit inside hidden views.
    UserInfo user = UserSession.currentUser;
    if (user == null) {
      loggedIn = false;
      userInfoView.setVisibility(View.GONE);
      infoArea.setVisibility(View.GONE);
      loginView.setVisibility(View.VISIBLE);
    } else {
      loginView.setVisibility(View.GONE);
      userInfoView.setVisibility(View.VISIBLE);
      infoArea.setVisibility(View.VISIBLE);
      nameView.setText(user.name);
      if (user.isVip()) {
        nonVipBadge.setVisibility(View.GONE);
        vipBadge.setVisibility(View.VISIBLE);
        vipExpiryView.setVisibility(View.VISIBLE);
        vipExpiryView.setText(String.format(vipExpiryFormat, DateFormats.format(user)));
      } else {
        nonVipBadge.setVisibility(View.VISIBLE);
        vipBadge.setVisibility(View.GONE);
        vipExpiryView.setVisibility(View.GONE);
      }
      // payVip of 0 shows the name in gray, any other value in red, whatever isVip returned above.
      if (user.payVip == 0)
        nameView.setTextColor(activity.getResources().getColor(R.color.gray));
      else
        nameView.setTextColor(activity.getResources().getColor(R.color.red));
      coinsView.setText(String.format(coinsFormat, user.coins));
      loggedIn = true;
      vipExpiryView.setVisibility(View.GONE);
    }
  }

  // Shows the banner at most once every ten seconds.
  private void refreshAd() {
    if (bannerView != null) {
      long now = System.currentTimeMillis();
      // Math.abs also counts a clock set backwards as elapsed time: with lastAdTime 50000 and now
      // 38000 the gap is 12000, so the banner shows again.
      if (Math.abs(now - lastAdTime) >= 10000L) {
        if (bannerView.getVisibility() != View.VISIBLE)
          bannerView.setVisibility(View.VISIBLE);
        // The time is recorded only when the banner is shown, so skipped calls do not push the
        // next show further away.
        lastAdTime = now;
        AdRotator.showBanner(activity, bannerView);
      }
    }
  }

  @Override
  protected final void init() {
    listView = (ListView) findViewById(R.id.data_listview);

    LayoutInflater inflater = LayoutInflater.from(activity);
    View header = inflater.inflate(R.layout.my_info_each_header_view, listView, false);
    // The header shifts every list position by one, which onItemClick removes through
    // getHeaderViewsCount.
    listView.addHeaderView(header);

    // Separators fill item positions 0 to 2, so About sits at 3 and Feedback at 4; only types 258
    // and 259 act when clicked.
    items.add(ListItem.createSeparator(26));
    items.add(ListItem.createSeparator(20));
    items.add(ListItem.createSeparator(20));
    ListItem about = new ListItem(258, 65536, getString(R.string.be_about));
    items.add(about);
    // Type 259 is what onItemClick matches to open the Feedback screen.
    ListItem feedback = new ListItem(259, 65536, getString(R.string.be_feedback));
    items.add(feedback);
    items.add(ListItem.createSeparator(20));

    adapter = new ListItemAdapter(activity, items);
    listView.setAdapter(adapter);
    listView.setOnItemClickListener(this);

    View profileRow = header.findViewById(R.id.profile_row);
    profileRow.setOnClickListener(this);
    userInfoView = profileRow.findViewById(R.id.item_user);
    loginView = profileRow.findViewById(R.id.login_tip);
    infoArea = profileRow.findViewById(R.id.info_area);
    nameView = (TextView) userInfoView.findViewById(R.id.username);
    coinsView = (TextView) userInfoView.findViewById(R.id.coins);
    nonVipBadge = userInfoView.findViewById(R.id.vip_normal);
    vipBadge = userInfoView.findViewById(R.id.user_vip_icon);
    vipExpiryView = (TextView) userInfoView.findViewById(R.id.vip_expiry);
    coinsFormat = getString(R.string.text_my_coins);
    vipExpiryFormat = getString(R.string.vip_expiry);

    // Runs after every header view and format string above is bound, since refreshUserInfo uses
    // them all.
    refreshUserInfo();
    ActivityHelper.setOnClickListeners(loginView, this, R.id.login);
    ActivityHelper.setOnClickListeners(rootView, this, R.id.iv_btn_setting);
    // bannerView must be found before refreshAd, which does nothing while it is null.
    bannerView = (RelativeLayout) header.findViewById(R.id.banner_container);
    refreshAd();
  }

  @Override
  public final void onRemote(Remote remote) {
    if (1 == remote.getType()) {
      switch (remote.getFlags()) {
        case 5:
        case 6: {
          refreshUserInfo();
          break;
        }
        default:
          break;
      }
    }
  }

  @Override
  public final void onShow() {
    super.onShow();
    refreshAd();
  }

  @Override
  public final void onResume() {
    super.onResume();
    refreshAd();
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.profile_row: {
        // Taps on the row while logged out do nothing; logging in goes through the separate login
        // view.
        if (loggedIn) {
          MyselfProfileActivity.start(activity);
        }
        break;
      }
      case R.id.login: {
        LoginActivity.start(activity);
        EventReportTask.submit(RequestCodes.LOGIN_CLICK);
        break;
      }
      default:
        break;
    }
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int listPosition, long id) {
    int position = listPosition - listView.getHeaderViewsCount();
    // Taps on the header give a negative position and are ignored; with one header, listPosition 4
    // maps to items.get(3), the About item.
    if (position < 0)
      return;
    ListItem item = items.get(position);
    switch (item.type) {
      case 258: {
        AboutActivity.launch(activity);
        break;
      }
      case 259: {
        FeedbackActivity.start(activity);
        break;
      }
      default:
        break;
    }
  }

}

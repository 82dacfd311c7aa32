/*
 * Lists other apps below a header of buttons that open ad screens, an app wall and the about page.
 * The list starts empty. MoreAppListTask is submitted through RequestManager, and its
 * MoreAppLoadCallback appends the loaded entries to appList and notifies the adapter. Tapping a
 * row opens MoreAppDetailActivity for that entry.
 */
package com.telnelor.ilookji.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.baidu.mobads.InterstitialAd;
import com.qq.e.appwall.GdtAppwall;
import com.telnelor.ilookji.R;
import com.telnelor.ilookji.ads.BaiduAdLoader;
import com.telnelor.ilookji.ads.QqAdLoader;
import com.telnelor.ilookji.task.RequestManager;
import com.telnelor.ilookji.moreapps.MoreAppListTask;
import com.telnelor.ilookji.moreapps.model.MoreAppAdapter;
import com.telnelor.ilookji.moreapps.model.MoreAppInfo;
import com.telnelor.ilookji.util.ActivityHelper;

import java.util.ArrayList;

public class MoreAppActivity extends AdBaseActionBarActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {
	private ListView listView;
	MoreAppAdapter adapter;
	/**
	 * Kept between clicks, so the loader receives the previous interstitial and the one it returns
	 * replaces it.
	 */
	InterstitialAd interstitialAd;
	ArrayList<MoreAppInfo> appList = new ArrayList<MoreAppInfo>();

	public static void start(Context context) {
		Intent intent = new Intent(context, MoreAppActivity.class);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_moreapp);

		listView = (ListView) findViewById(R.id.list_view);
		View headerView = LayoutInflater.from(this).inflate(R.layout.layout_app_header, listView, false);
		listView.addHeaderView(headerView);

		// Header ids that have no case in onClick reach the default branch and do nothing.
		ActivityHelper.setOnClickListeners(headerView, this, R.id.btn_more_baidu, R.id.btn_about,
				R.id.btn_more_umeng, R.id.btn_more_tencent, R.id.btn_more_ad, R.id.btn_full_ad);

		adapter = new MoreAppAdapter(this, appList);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);

		RequestManager.getInstance().submit(new MoreAppListTask(new MoreAppLoadCallback(this)));

		showAd();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_more_tencent:
			GdtAppwall wall = new GdtAppwall(this, "YOUR_GDT_APP_ID", "YOUR_GDT_POSITION_ID", false);
			wall.doShowAppWall();
			break;

		case R.id.btn_full_ad:
			interstitialAd = BaiduAdLoader.loadActivityInterstitial(this, interstitialAd);
			break;

		case R.id.btn_more_ad:
			QqAdLoader.showInterstitial(this);
			break;

		case R.id.btn_about:
			AboutActivity.launch(this);
			break;

		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Header rows count toward the list position. With one header, position 0 becomes −1 and
		// is ignored, and position 1 maps to appList index 0.
		position -= listView.getHeaderViewsCount();
		if (position >= 0) {
			MoreAppDetailActivity.start(this, appList.get(position));
		}
	}
}

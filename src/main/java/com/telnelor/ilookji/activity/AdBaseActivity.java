/*
 * Wires an AdRotator, created on first use, into the lifecycle of activities without an action
 * bar. Refresh and ad display follow resume, pause, stop and destroy. Here showAd asks for an
 * interstitial when one is due instead of showing a banner, and no resumed flag is kept.
 */
package com.telnelor.ilookji.activity;

import android.os.Bundle;
import android.widget.RelativeLayout;

import com.telnelor.ilookji.R;
import com.telnelor.ilookji.ads.AdRotator;

public class AdBaseActivity extends BaseActivity {
	
	
	AdRotator adHelper;
	
	
	/**
	 * Package-visible. A new helper starts paused and is tied to ad_layout in the current content
	 * view, which must already be set.
	 */
	final void ensureAdHelper() {
		if (adHelper == null) {
			RelativeLayout adLayout = (RelativeLayout) findViewById(R.id.ad_layout);
			adHelper = new AdRotator(this, adLayout);
			adHelper.pauseAds();
		}
	}
	
	
	public final void showInterstitialAd() {
		ensureAdHelper();
		adHelper.showInterstitialAd();
	}
	
	
	public final void showAd() {
		ensureAdHelper();
		adHelper.showInterstitialIfDue();
	}
	
	
	@Override
	public void onBackPressed() {
		ensureAdHelper();
		adHelper.isAdShowing();
		super.onBackPressed();
	}
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	
	@Override
	protected void onDestroy() {
		ensureAdHelper();
		adHelper.destroyAds();
		super.onDestroy();
	}
	
	
	@Override
	protected void onPause() {
		super.onPause();
		ensureAdHelper();
		adHelper.stopRefresh();
	}
	
	
	@Override
	public void onResume() {
		super.onResume();
		ensureAdHelper();
		adHelper.startRefresh();
		adHelper.resumeAds();
	}
	
	
	@Override
	protected void onStop() {
		ensureAdHelper();
		adHelper.pauseAds();
		super.onStop();
	}
	
}

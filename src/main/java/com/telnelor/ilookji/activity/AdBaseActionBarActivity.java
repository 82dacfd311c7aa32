/*
 * Gives action-bar screens an AdRotator created on first use and drives it from the activity
 * lifecycle. Refresh starts and ads resume in onResume, refresh stops in onPause, ads pause in
 * onStop and are destroyed in onDestroy. showAd shows a banner, and the resumed flag is true only
 * between onResume and onPause.
 */
package com.telnelor.ilookji.activity;

import android.os.Bundle;
import android.widget.RelativeLayout;

import com.telnelor.ilookji.R;
import com.telnelor.ilookji.ads.AdRotator;

public class AdBaseActionBarActivity extends BaseActionBarActivity {
	
	
	private AdRotator adHelper;
	
	
	/**
	 * Set true at the end of onResume and false at the end of onPause.
	 */
	public boolean resumed;
	
	
	/**
	 * Every hook calls this first, so the helper exists even if no ad was shown yet. A new helper
	 * starts paused and is bound to ad_layout in the current content view, so the first call
	 * should follow setContentView.
	 */
	private void ensureAdHelper() {
		if (adHelper == null) {
			RelativeLayout adLayout = (RelativeLayout) findViewById(R.id.ad_layout);
			adHelper = new AdRotator(this, adLayout);
			adHelper.pauseAds();
		}
	}

	protected final void showAd() {
		ensureAdHelper();
		adHelper.showBannerAd();
	}
	
	
	public final void showInterstitialAd() {
		ensureAdHelper();
		adHelper.showInterstitialAd();
	}	
	
	
	@Override
	public void onBackPressed() {
		ensureAdHelper();
		adHelper.isAdShowing();
		super.onBackPressed();
	}

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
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
		resumed = false;
	}	

	
	@Override
	protected void onResume() {
		super.onResume();
		ensureAdHelper();
		adHelper.startRefresh();
		adHelper.resumeAds();
		resumed = true;
	}	

	
	@Override
	protected void onStop() {
		ensureAdHelper();
		adHelper.pauseAds();
		super.onStop();
	}	
	
}

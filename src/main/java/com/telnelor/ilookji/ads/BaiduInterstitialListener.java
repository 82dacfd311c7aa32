/*
 * Handles Baidu interstitial events for ads that AdRotator requests. It reloads after each
 * dismissal and shows a deferred ad on onAdReady.
 */
package com.telnelor.ilookji.ads;

import android.util.Log;

import com.baidu.mobads.InterstitialAd;
import com.baidu.mobads.InterstitialAdListener;

final class BaiduInterstitialListener implements InterstitialAdListener {
	final InterstitialAd interstitialAd;
	final AdRotator rotator;
	
	BaiduInterstitialListener(InterstitialAd interstitialAd, AdRotator adRotator) {
		this.interstitialAd = interstitialAd;
		this.rotator = adRotator;
	}
	
	@Override
	public void onAdClick(InterstitialAd ad) {
		Log.i("InterstitialAd", "onAdClick");
	}

	@Override
	public void onAdDismissed() {
		Log.i("InterstitialAd", "onAdDismissed");
		interstitialAd.loadAd();
	}

	@Override
	public void onAdFailed(String reason) {
		Log.i("InterstitialAd", "onAdFailed");
	}

	@Override
	public void onAdPresent() {
		Log.i("InterstitialAd", "onAdPresent");
	}

	@Override
	public void onAdReady() {
		Log.i("InterstitialAd", "onAdReady");
		// A pending ad is shown only while the rotator's banner refresh is running, and that show
		// raises adInterval. Otherwise the pending mark is dropped and the ad stays loaded.
		if (BaiduAdLoader.showPending) {
			BaiduAdLoader.showPending = false;
			if (rotator.refreshing) {
				interstitialAd.showAd(rotator.activity);
				AdRotator.incrementAdInterval();
			}
		}
	}
}

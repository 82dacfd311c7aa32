/*
 * Receives Baidu interstitial events for ads requested by BaiduAdLoader.loadActivityInterstitial.
 * It reloads after each dismissal and shows a deferred ad once that ad finishes loading.
 */
package com.telnelor.ilookji.ads;

import android.util.Log;

import com.baidu.mobads.InterstitialAd;
import com.baidu.mobads.InterstitialAdListener;
import com.telnelor.ilookji.activity.AdBaseActionBarActivity;

final class BaiduActivityInterstitialListener implements InterstitialAdListener {
	final InterstitialAd interstitialAd;
	final AdBaseActionBarActivity activity;
	
	BaiduActivityInterstitialListener(InterstitialAd interstitialAd, AdBaseActionBarActivity activity) {
		this.interstitialAd = interstitialAd;
		this.activity = activity;
	}
	
	@Override
	public void onAdClick(InterstitialAd ad) {
		Log.i("InterstitialAd", "onAdClick");
	}

	@Override
	public void onAdDismissed() {
		Log.i("InterstitialAd", "onAdDismissed");
		// Reloading at once lets the next isAdReady check in loadActivityInterstitial show an ad
		// immediately.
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
		// The pending flag is cleared even when the activity is not resumed. In that case nothing
		// is shown, and the ad stays loaded for the next request's isAdReady check.
		if (BaiduAdLoader.showPending) {
			BaiduAdLoader.showPending = false;
			if (activity.resumed) {
				interstitialAd.showAd(activity);
			}
		}
	}
}

/*
 * Logs the four Baidu splash callbacks under one tag. It keeps no state and starts no follow-up
 * loading, so a failed splash is only logged.
 */
package com.telnelor.ilookji.ads;

import android.util.Log;

import com.baidu.mobads.SplashAdListener;

final class BaiduSplashListener implements SplashAdListener {
	@Override
	public void onAdClick() {
		Log.i("RSplashActivity", "onAdClick");
	}

	@Override
	public void onAdDismissed() {
		Log.i("RSplashActivity", "onAdDismissed");
	}

	@Override
	public void onAdFailed(String reason) {
		Log.i("RSplashActivity", "onAdFailed");
	}

	@Override
	public void onAdPresent() {
		Log.i("RSplashActivity", "onAdPresent");
	}

}

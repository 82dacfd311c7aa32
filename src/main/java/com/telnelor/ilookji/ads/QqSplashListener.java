/*
 * Logs QQ splash events under the "QQAd" tag and appends the error code on failure; it keeps no
 * state.
 */
package com.telnelor.ilookji.ads;

import android.util.Log;

import com.qq.e.splash.SplashAdListener;

public final class QqSplashListener implements SplashAdListener {
	public QqSplashListener() {
	}
	

	@Override
	public void onAdDismissed() {
		Log.i("QQAd", "splash dismissed");
	}

	@Override
	public void onAdFailed(int errorCode) {
		Log.i("QQAd", "splash fail fail" + errorCode);
	}

	@Override
	public void onAdPresent() {
		Log.i("QQAd", "splash  present");
	}
}

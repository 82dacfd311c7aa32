/*
 * Shows a QQ interstitial once the ad arrives, as long as its activity is not finishing, and
 * raises AdRotator's adInterval for each ad shown. Other events are only logged.
 */
package com.telnelor.ilookji.ads;

import android.app.Activity;
import android.util.Log;

import com.qq.e.ads.InterstitialAd;
import com.qq.e.ads.InterstitialAdListener;

final class QqInterstitialListener implements InterstitialAdListener {
	final Activity activity;
	final InterstitialAd interstitialAd;
	
	QqInterstitialListener(Activity activity, InterstitialAd interstitialAd) {
		this.activity = activity;
		this.interstitialAd = interstitialAd;
	}
	
	@Override
	public void onAdReceive() {
		Log.i("admsg:", "Intertistial AD  ReadyToShow");
		// An ad that arrives after the activity has begun finishing is dropped and not counted
		// toward adInterval.
		if (!activity.isFinishing()) {
			interstitialAd.show(activity);
			AdRotator.incrementAdInterval();
		}
	}

	@Override
	public void onBack() {
		Log.i("admsg:", "Intertistial AD Closed");
	}

	@Override
	public void onClicked() {
		Log.i("admsg:", "Intertistial AD Clicked");
	}

	@Override
	public void onExposure() {
		Log.i("admsg:", "Intertistial AD Exposured");
	}

	@Override
	public void onFail() {
		Log.i("admsg:", "Intertistial AD Load Fail");
	}

	@Override
	public void onFail(int errorCode) {
	}
	
}

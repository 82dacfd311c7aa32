/*
 * Logs QQ banner events under the "admsg:" tag. The callback that carries an error code does
 * nothing, so failures are logged without a code.
 */
package com.telnelor.ilookji.ads;

import android.util.Log;

import com.qq.e.ads.AdListener;

final class QqBannerListener implements AdListener {
	
	@Override
	public void onAdClicked() {
		Log.i("admsg:", "Banner AD Clicked");
	}

	@Override
	public void onAdExposure() {
		Log.i("admsg:", "Banner AD Exposured");
	}

	@Override
	public void onAdReceiv() {
		Log.i("admsg:", "Banner AD Ready to show");
	}

	@Override
	public void onBannerClosed() {
		Log.i("admsg:", "Banner AD Closed");
	}

	@Override
	public void onNoAd() {
		Log.i("admsg:", "Banner AD LoadFail");
	}

	@Override
	public void onNoAd(int errorCode) {
	}
}

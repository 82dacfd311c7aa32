/*
 * Receives Baidu banner events and only logs them, under an empty tag; it keeps no state and
 * reloads nothing.
 */
package com.telnelor.ilookji.ads;

import android.util.Log;

import com.baidu.mobads.AdView;
import com.baidu.mobads.AdViewListener;

import org.json.JSONObject;

final class BaiduAdViewListener implements AdViewListener {
	/**
	 * info.toString() is called directly, so a null info throws NullPointerException. A null
	 * reason in onAdFailed only logs "null".
	 */
	public void onAdClick(JSONObject info) {
		Log.w("", "onAdClick " + info.toString());
	}

	public void onAdFailed(String reason) {
		Log.w("", "onAdFailed " + reason);
	}

	public void onAdReady(AdView adView) {
		Log.w("", "onAdReady " + adView);
	}

	public void onAdShow(JSONObject info) {
		Log.w("", "onAdShow " + info.toString());
	}

	public void onAdSwitch() {
		Log.w("", "onAdSwitch");
	}

	public void onVideoClickAd() {
		Log.w("", "onVideoFinish");
	}

	public void onVideoClickClose() {
		Log.w("", "onVideoFinish");
	}

	public void onVideoClickReplay() {
		Log.w("", "onVideoFinish");
	}

	public void onVideoError() {
		Log.w("", "onVideoFinish");
	}

	public void onVideoFinish() {
		Log.w("", "onVideoFinish");
	}

	public void onVideoStart() {
		Log.w("", "onVideoStart");
	}
}

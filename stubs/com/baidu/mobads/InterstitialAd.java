// Stand-in for the Baidu Mobads SDK class com.baidu.mobads.InterstitialAd (outside code no registry
// serves), written from its callers in com.telnelor.ilookji.ads and MoreAppActivity. No ad is
// fetched: a load reports ready to the listener on the main looper, and a show reports present.
package com.baidu.mobads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

	private static String appSid;
	private static String appSec;

	private InterstitialAdListener listener;
	private boolean ready = false;
	private final Handler handler = new Handler(Looper.getMainLooper());

	public InterstitialAd(Context context) {
	}

	public static void setAppSid(Context context, String sid) {
		appSid = sid;
	}

	public static void setAppSec(Context context, String sec) {
		appSec = sec;
	}

	public void setListener(InterstitialAdListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		handler.post(new Runnable() {
			public void run() {
				ready = true;
				if (listener != null) {
					listener.onAdReady();
				}
			}
		});
	}

	public boolean isAdReady() {
		return ready;
	}

	public void showAd(Activity activity) {
		handler.post(new Runnable() {
			public void run() {
				if (listener != null) {
					listener.onAdPresent();
				}
			}
		});
	}
}

// Stand-in for the QQ (GDT) ad SDK class com.qq.e.ads.InterstitialAd (outside code no registry
// serves), written from its callers QqAdLoader and MainActivity. No ad is fetched: a load reports
// received to the listener on the main looper, and a show reports exposure.
package com.qq.e.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

	private InterstitialAdListener listener;
	private final Handler handler = new Handler(Looper.getMainLooper());

	public InterstitialAd(Activity activity, String appId, String posId) {
	}

	public void setAdListener(InterstitialAdListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		handler.post(new Runnable() {
			public void run() {
				if (listener != null) {
					listener.onAdReceive();
				}
			}
		});
	}

	public void show(Activity activity) {
		handler.post(new Runnable() {
			public void run() {
				if (listener != null) {
					listener.onExposure();
				}
			}
		});
	}
}

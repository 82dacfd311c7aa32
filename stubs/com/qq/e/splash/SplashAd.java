// Stand-in for the QQ (GDT) ad SDK class com.qq.e.splash.SplashAd (outside code no registry
// serves), written from its caller SplashActivity. No ad is fetched: a placeholder showing "AD"
// fills the given container and present is reported to the listener on the main looper.
package com.qq.e.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class SplashAd {

	public SplashAd(Activity activity, ViewGroup container, String appId, String posId,
			final SplashAdListener listener) {
		TextView placeholder = new TextView(activity);
		placeholder.setText("AD");
		placeholder.setTextColor(Color.WHITE);
		placeholder.setBackgroundColor(0xFF1AAD19);
		placeholder.setGravity(Gravity.CENTER);
		container.addView(placeholder, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (listener != null) {
					listener.onAdPresent();
				}
			}
		});
	}
}

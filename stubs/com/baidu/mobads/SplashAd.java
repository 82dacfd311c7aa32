// Stand-in for the Baidu Mobads SDK class com.baidu.mobads.SplashAd (outside code no registry
// serves), written from its caller com.telnelor.ilookji.ads.BaiduAdLoader. No ad is fetched: a
// placeholder showing "AD" fills the given container and present is reported on the main looper.
package com.baidu.mobads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class SplashAd {

	public enum SplashType {
		CACHE
	}

	private static String appSid;
	private static String appSec;

	public SplashAd(Context context, ViewGroup container, final SplashAdListener listener, String adPlaceId,
			boolean canClick, SplashType type) {
		TextView placeholder = new TextView(context);
		placeholder.setText("AD");
		placeholder.setTextColor(Color.WHITE);
		placeholder.setBackgroundColor(0xFF2932E1);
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

	public static void setAppSid(Context context, String sid) {
		appSid = sid;
	}

	public static void setAppSec(Context context, String sec) {
		appSec = sec;
	}
}

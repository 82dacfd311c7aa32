// Stand-in for the Baidu Mobads SDK banner view com.baidu.mobads.AdView (outside code no registry
// serves), written from its callers in com.telnelor.ilookji.ads. No ad is fetched: the view is a
// placeholder showing "AD", and its load reports ready to the listener on the main looper.
package com.baidu.mobads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class AdView extends TextView {

	private static String appSid;
	private static String appSec;

	private AdViewListener listener;

	public AdView(Context context) {
		super(context);
		setText("AD");
		setTextColor(Color.WHITE);
		setBackgroundColor(0xFF2932E1);
		setGravity(Gravity.CENTER);
		int height = (int) (50 * context.getResources().getDisplayMetrics().density);
		setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
		// The banner loads as soon as it is made; the listener set by then hears of it.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (listener != null) {
					listener.onAdReady(AdView.this);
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

	public void setListener(AdViewListener listener) {
		this.listener = listener;
	}
}

// Stand-in for the QQ (GDT) ad SDK banner view com.qq.e.ads.AdView (outside code no registry
// serves), written from its caller com.telnelor.ilookji.ads.QqAdLoader. No ad is fetched: the view
// is a placeholder showing "AD", and fetchAd reports received to the listener on the main looper.
package com.qq.e.ads;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class AdView extends TextView {

	private AdListener listener;

	public AdView(Activity activity, AdSize size, String appId, String posId) {
		super(activity);
		setText("AD");
		setTextColor(Color.WHITE);
		setBackgroundColor(0xFF1AAD19);
		setGravity(Gravity.CENTER);
		int height = (int) (50 * activity.getResources().getDisplayMetrics().density);
		setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void fetchAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (listener != null) {
					listener.onAdReceiv();
				}
			}
		});
	}
}

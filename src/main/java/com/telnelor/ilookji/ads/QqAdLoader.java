/*
 * Creates QQ ads. Each interstitial call builds a new ad that its listener shows when it arrives.
 * Each banner call replaces the container's views with a fresh banner and fetches an ad for it.
 */
package com.telnelor.ilookji.ads;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.qq.e.ads.AdRequest;
import com.qq.e.ads.AdSize;
import com.qq.e.ads.AdView;

public final class QqAdLoader {
	
	public static void showInterstitial(Activity activity) {
		com.qq.e.ads.InterstitialAd iad = new com.qq.e.ads.InterstitialAd(activity, "QQ_APP_ID", "QQ_INTERSTITIAL_POS_ID");
		iad.setAdListener(new QqInterstitialListener(activity, iad));
		iad.loadAd();
	}
	
	public static void showBanner(RelativeLayout parent, Activity activity) {
		AdView adv = new AdView(activity, AdSize.BANNER, "QQ_APP_ID", "QQ_BANNER_POS_ID");
		adv.setAdListener(new QqBannerListener());
		// The container is cleared here as well, so the QQ banner is its only child even when this
		// is called outside AdRotator.
		parent.removeAllViews();
		parent.addView(adv);
		AdRequest adr = new AdRequest();
		adv.fetchAd(adr);
	}
}

/*
 * Creates and shows Baidu ads: interstitials for an AdRotator or an AdBaseActionBarActivity,
 * splash ads and banner views. For each ad type, a static flag makes sure the app id and secret
 * are registered with the SDK only once per process. An interstitial that is not ready when
 * requested is loaded and marked with showPending, and the matching listener checks that mark in
 * onAdReady to show the ad late.
 */
package com.telnelor.ilookji.ads;

import android.app.Activity;
import android.content.Context;
import android.widget.RelativeLayout;

import com.baidu.mobads.AdView;
import com.baidu.mobads.InterstitialAd;
import com.baidu.mobads.SplashAd;
import com.telnelor.ilookji.activity.AdBaseActionBarActivity;

public final class BaiduAdLoader {
	private static boolean adViewSidSet = false;
	private static boolean bannerSidSet = false;
	private static boolean interstitialSidSet = false;
	private static boolean splashSidSet = false;
	/**
	 * Shared by both load paths and both interstitial listeners, so either listener's onAdReady
	 * can consume a mark set by either path.
	 */
	static boolean showPending = false;
	
	public static InterstitialAd loadRotatorInterstitial(AdRotator adRotator, InterstitialAd baiduInterstitial) {
		// A new ad is loaded and then goes through the same ready check below. Callers must store
		// the returned instance so it can be reused.
		if (baiduInterstitial == null) {
			if (!interstitialSidSet) {
				interstitialSidSet = true;
				InterstitialAd.setAppSid(adRotator.activity, "BAIDU_APP_ID");
				InterstitialAd.setAppSec(adRotator.activity, "BAIDU_APP_ID");
			}
			baiduInterstitial = new InterstitialAd(adRotator.activity);
			baiduInterstitial.setListener(new BaiduInterstitialListener(baiduInterstitial, adRotator));
			baiduInterstitial.loadAd();
		}
		if (baiduInterstitial.isAdReady()) {
			baiduInterstitial.showAd(adRotator.activity);
			// Only an immediate show is counted here; BaiduInterstitialListener counts a deferred
			// show.
			AdRotator.incrementAdInterval();
		} else {
			baiduInterstitial.loadAd();
			showPending = true;
		}
		return baiduInterstitial;
	}
	
	public static InterstitialAd loadActivityInterstitial(AdBaseActionBarActivity activity, InterstitialAd baiduInterstitial) {
		if (baiduInterstitial == null) {
			if (!interstitialSidSet) {
				interstitialSidSet = true;
				InterstitialAd.setAppSid(activity, "BAIDU_APP_ID");
				InterstitialAd.setAppSec(activity, "BAIDU_APP_ID");
			}
			baiduInterstitial = new InterstitialAd(activity);
			baiduInterstitial.setListener(new BaiduActivityInterstitialListener(baiduInterstitial, activity));
			baiduInterstitial.loadAd();
		}
		if (baiduInterstitial.isAdReady()) {
			baiduInterstitial.showAd(activity);
		} else {
			baiduInterstitial.loadAd();
			showPending = true;
		}
		return baiduInterstitial;
	}
	
	public static void preloadInterstitial(Activity activity) {
		// Does nothing once any interstitial path has set the flag, so only the first call in a
		// process loads an ad.
		if (!interstitialSidSet) {
			interstitialSidSet = true;
			InterstitialAd.setAppSid(activity, "BAIDU_APP_ID");
			InterstitialAd.setAppSec(activity, "BAIDU_APP_ID");
			InterstitialAd baiduInterstitial = new InterstitialAd(activity);
			baiduInterstitial.loadAd();
		}
	}
	
	public static void showSplash(Context context, RelativeLayout adsParent) {
		if (!splashSidSet) {
			splashSidSet = true;
			SplashAd.setAppSid(context, "BAIDU_APP_ID");
			SplashAd.setAppSec(context, "BAIDU_APP_ID");
		}
		BaiduSplashListener splashListener = new BaiduSplashListener();
		new SplashAd(context, adsParent, splashListener, "", true, SplashAd.SplashType.CACHE);
	}
	
	/**
	 * Adds the view without clearing parent; AdRotator empties the container before it calls this.
	 */
	public static void showBannerView(RelativeLayout parent, Activity activity) {
		if (!bannerSidSet) {
			bannerSidSet = true;
			AdView.setAppSid(activity, "BAIDU_APP_ID");
			AdView.setAppSec(activity, "BAIDU_APP_ID");
		}
		AdView adView = new AdView(activity);
		adView.setListener(new BaiduAdViewListener());
		parent.addView(adView);
	}
}

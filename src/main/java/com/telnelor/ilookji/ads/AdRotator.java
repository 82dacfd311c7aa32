/*
 * Alternates between two ad networks for banners and interstitials. Banners go into a container
 * the caller supplies, taking turns between BaiduAdLoader and QqAdLoader. startRefresh posts an
 * AdRefreshTask on the shared main handler, which swaps the banner every 30 seconds until
 * stopRefresh is called. Interstitials are requested through showInterstitialIfDue, which acts
 * only on every adInterval-th call, and each interstitial that is shown raises adInterval, so the
 * gaps between them widen. The rotation counters are static, so every instance and the static
 * showBanner share one alternation.
 */
package com.telnelor.ilookji.ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.baidu.mobads.InterstitialAd;
import com.telnelor.ilookji.ShareApplication;
import com.telnelor.util.Logger;

public final class AdRotator {

	private static int bannerRotation = 0;
	private static int interstitialChecks = 0;
	private static int interstitialRotation = 0;
	
	public boolean refreshing = false;
	
	Runnable refreshTask = new AdRefreshTask(this);
	private InterstitialAd interstitialAd;
	
	public Activity activity;
	private RelativeLayout bannerContainer;
	
	/**
	 * Must stay positive, because the % in showInterstitialIfDue throws ArithmeticException on
	 * zero. At 12, the 12th check shows an ad; after that ad is shown it becomes 13.
	 */
	public static int adInterval = 12;

	public AdRotator(Activity act, RelativeLayout bannerContainer) {
		activity = act;
		this.bannerContainer = bannerContainer;
	}
	
	public static void resetAdInterval() {
		adInterval = 12;
	}

	public static void incrementAdInterval() {
		adInterval++;
		Log.i("AdActivityUtils", "addAdCount==========" + adInterval);
	}

	public static boolean isAdShowing() {
		return false;
	}

	public static void resumeAds() {
	}

	public static void pauseAds() {
	}

	public static void destroyAds() {
	}
	
	final void rotateBanner() {
		if (null == bannerContainer) return;
		int visibility = bannerContainer.getVisibility();
		if (visibility != View.VISIBLE) {
			bannerContainer.setVisibility(View.VISIBLE);
		}
		bannerContainer.removeAllViews();

		// If the counter wraps past Integer.MAX_VALUE it turns negative, and (MIN_VALUE + 1) % 2
		// gives -1, which the step below turns into 1. Starting from 0, the first call gets 1 and
		// picks QQ, and the second picks Baidu.
		int index = ++bannerRotation % 2;
		if (index < 0) {
			index += 2;
		}

		switch (index) {
		case 0:
			BaiduAdLoader.showBannerView(bannerContainer, activity);
			break;
		case 1:
			QqAdLoader.showBanner(bannerContainer, activity);
			break;
		}
	}

	public final void showBannerAd() {
		if (null == bannerContainer) return;
		bannerContainer.setVisibility(View.VISIBLE);
		rotateBanner();
	}
	
	/**
	 * Static variant for callers that have no rotator. It advances the same bannerRotation
	 * counter, so calls mixed with rotateBanner still alternate.
	 */
	public static void showBanner(Activity activity, RelativeLayout bannerContainer) {
		if (null == bannerContainer) return;
		int visibility = bannerContainer.getVisibility();
		if (visibility != View.VISIBLE) {
			bannerContainer.setVisibility(View.VISIBLE);
		}
		bannerContainer.removeAllViews();

		ShareApplication.isAllowed();
		int index = ++bannerRotation % 2;
		if (index < 0) {
			index += 2;
		}

		switch (index) {
		case 0:
			BaiduAdLoader.showBannerView(bannerContainer, activity);
			break;
		case 1:
			QqAdLoader.showBanner(bannerContainer, activity);
			break;
		}
	}
	
	
	/**
	 * Each call posts another delayed run of the same Runnable. removeCallbacks in stopRefresh
	 * removes every queued copy.
	 */
	public final void startRefresh() {
		refreshing = true;
		ShareApplication.mainHandler.postDelayed(refreshTask, 30000L);
	}
	
	public final void stopRefresh() {
		refreshing = false;
		ShareApplication.mainHandler.removeCallbacks(refreshTask);
	}
	
	public final void showInterstitialAd() {
		showInterstitialIfDue();
	}
	
	public final void showInterstitialIfDue() {
		interstitialChecks++;
		if (interstitialChecks % adInterval != 0) {
			return;
		}
		// Resetting means the next ad needs a full adInterval more calls. For example, after a
		// show that raises adInterval to 13, the next ad comes 13 calls later.
		interstitialChecks = 0;
		
		ShareApplication.isAllowed();
		// alternates between the Baidu and QQ networks
		int index = ++interstitialRotation % 2;
		if (index < 0) {
			index += 2;
		}
		Logger.log("showInterstitial", "interstitialCount:" + interstitialRotation + ":-index:" + index);
		
		switch (index) {
		case 0:
			// The Baidu instance is stored and passed back so later turns reuse it. adInterval
			// rises only when an ad is actually shown, either inside the loader or later in its
			// listener.
			interstitialAd = BaiduAdLoader.loadRotatorInterstitial(this, interstitialAd);
			break;
		case 1:
			QqAdLoader.showInterstitial(activity);
			break;
		}
	}
	
}

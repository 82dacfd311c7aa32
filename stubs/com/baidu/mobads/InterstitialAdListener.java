// Stand-in for the Baidu Mobads SDK interface com.baidu.mobads.InterstitialAdListener (outside code
// no registry serves), written from its implementers in com.telnelor.ilookji.ads.
package com.baidu.mobads;

public interface InterstitialAdListener {
	void onAdClick(InterstitialAd ad);

	void onAdDismissed();

	void onAdFailed(String reason);

	void onAdPresent();

	void onAdReady();
}

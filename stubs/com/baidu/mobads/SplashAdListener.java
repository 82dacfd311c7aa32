// Stand-in for the Baidu Mobads SDK interface com.baidu.mobads.SplashAdListener (outside code no
// registry serves), written from its implementer com.telnelor.ilookji.ads.BaiduSplashListener.
package com.baidu.mobads;

public interface SplashAdListener {
	void onAdClick();

	void onAdDismissed();

	void onAdFailed(String reason);

	void onAdPresent();
}

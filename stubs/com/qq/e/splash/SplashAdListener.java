// Stand-in for the QQ (GDT) ad SDK interface com.qq.e.splash.SplashAdListener (outside code no
// registry serves), written from its implementer com.telnelor.ilookji.ads.QqSplashListener.
package com.qq.e.splash;

public interface SplashAdListener {
	void onAdDismissed();

	void onAdFailed(int errorCode);

	void onAdPresent();
}

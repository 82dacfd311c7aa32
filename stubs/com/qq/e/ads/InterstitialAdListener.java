// Stand-in for the QQ (GDT) ad SDK interface com.qq.e.ads.InterstitialAdListener (outside code no
// registry serves), written from its implementer com.telnelor.ilookji.ads.QqInterstitialListener.
package com.qq.e.ads;

public interface InterstitialAdListener {
	void onAdReceive();

	void onBack();

	void onClicked();

	void onExposure();

	void onFail();

	void onFail(int errorCode);
}

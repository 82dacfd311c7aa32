// Stand-in for the QQ (GDT) ad SDK interface com.qq.e.ads.AdListener (outside code no registry
// serves), written from its implementer com.telnelor.ilookji.ads.QqBannerListener.
package com.qq.e.ads;

public interface AdListener {
	void onAdClicked();

	void onAdExposure();

	void onAdReceiv();

	void onBannerClosed();

	void onNoAd();

	void onNoAd(int errorCode);
}

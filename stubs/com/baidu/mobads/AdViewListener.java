// Stand-in for the Baidu Mobads SDK interface com.baidu.mobads.AdViewListener (outside code no
// registry serves), written from its implementer com.telnelor.ilookji.ads.BaiduAdViewListener.
package com.baidu.mobads;

import org.json.JSONObject;

public interface AdViewListener {
	void onAdClick(JSONObject info);

	void onAdFailed(String reason);

	void onAdReady(AdView adView);

	void onAdShow(JSONObject info);

	void onAdSwitch();

	void onVideoClickAd();

	void onVideoClickClose();

	void onVideoClickReplay();

	void onVideoError();

	void onVideoFinish();

	void onVideoStart();
}

// Stand-in for the QQ (GDT) ad SDK class com.qq.e.ads.AdRequest (outside code no registry serves),
// written from its caller com.telnelor.ilookji.ads.QqAdLoader.
package com.qq.e.ads;

public class AdRequest {
	public AdRequest() {
	}
}

// Stand-in for the QQ (GDT) ad SDK enum com.qq.e.ads.AdSize (outside code no registry serves),
// written from its caller com.telnelor.ilookji.ads.QqAdLoader.
package com.qq.e.ads;

public enum AdSize {
	BANNER
}

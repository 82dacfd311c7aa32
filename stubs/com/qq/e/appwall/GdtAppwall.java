// Stand-in for the QQ (GDT) ad SDK class com.qq.e.appwall.GdtAppwall (outside code no registry
// serves), written from its caller MoreAppActivity. No app wall is shown.
package com.qq.e.appwall;

import android.app.Activity;

public class GdtAppwall {

	public GdtAppwall(Activity activity, String appId, String posId, boolean testMode) {
	}

	public void doShowAppWall() {
	}
}

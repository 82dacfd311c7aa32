package com.telnelor.util;

import android.content.res.Resources;

public final class ScreenUtil {

	/**
	 * Dialog panel width in px: 85% of the screen width.
	 */
	public static int getDialogWidth() {
		return (int) (Resources.getSystem().getDisplayMetrics().widthPixels * 0.85f);
	}
}

/*
 * Computes heights for two-column grid items so that images keep their aspect ratio. Each column
 * width is derived lazily: the screen width minus three spacings, halved. The result is cached in
 * a static field.
 */
package com.telnelor.ilookji;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

public final class DimensionUtils {

	private static int gridItemWidth = -1;

	private static int coverItemWidth = -1;

	private static int reservedWidth = -1;

	private static int scale(int targetWidth, int originWidth,
			int originHeight) {
		if (targetWidth > 0 && originWidth > 0) {
			// Integer scaling: a target width of 500 for a 1000x800 image gives 400.
			return targetWidth * originHeight / originWidth;
		}

		// Falls back to WRAP_CONTENT when either width is not positive.
		return ViewGroup.LayoutParams.WRAP_CONTENT;
	}

	public static int getScaledGridHeight(int originWidth, int originHeight) {
		// Recomputed on every call while the cached width stays non-positive.
		if (gridItemWidth <= 0) {
			initWidth(1);
		}

		return scale(gridItemWidth, originWidth, originHeight);
	}

	public static int getScaledCoverHeight(int originWidth, int originHeight) {
		if (coverItemWidth <= 0) {
			initWidth(2);
		}

		return scale(coverItemWidth, originWidth, originHeight);
	}

	private static void initWidth(int type) {
		int finalWidth = 0;

		switch (type) {
		case 1: {
			Resources res = ShareApplication.getInstance().getResources();
			DisplayMetrics metrics = res.getDisplayMetrics();
			int shift = res.getDimensionPixelSize(R.dimen.recommend_column_width);
			// Three gaps surround the two columns; with 1080 px and a 12 px gap, (1080-36)>>1 =
			// 522.
			int totalWidth = metrics.widthPixels - 3 * shift;
			finalWidth = totalWidth >> 1;
			gridItemWidth = finalWidth;

			break;
		}

		case 2: {
			Resources res = ShareApplication.getInstance().getResources();
			DisplayMetrics metrics = res.getDisplayMetrics();
			int shift = res.getDimensionPixelSize(R.dimen.category_gridview_spacing);
			int totalWidth = metrics.widthPixels - 3 * shift;
			finalWidth = totalWidth >> 1;
			coverItemWidth = finalWidth;

			break;
		}
		}
	}
}

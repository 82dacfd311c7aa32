package com.telnelor.util;

import android.graphics.Bitmap;

public final class BitmapUtils {

	/**
	 * A copy at half the size for the cover cache, or null on failure.
	 */
	public static Bitmap toCover(Bitmap bitmap) {
		try {
			int width = Math.max(1, bitmap.getWidth() / 2);
			int height = Math.max(1, bitmap.getHeight() / 2);
			return Bitmap.createScaledBitmap(bitmap, width, height, true);
		} catch (Exception e) {
			e.printStackTrace();
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		}
		return null;
	}
}

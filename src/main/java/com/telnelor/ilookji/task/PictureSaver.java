/*
 * Writes the bitmap through BitmapSaver to a file named from name and urlId. It then toasts the
 * full path on success, or a failure message otherwise, and returns the outcome.
 */
package com.telnelor.ilookji.task;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import com.telnelor.ilookji.R;
import com.telnelor.ilookji.util.BitmapSaver;
import com.telnelor.util.ToastUtil;

import java.io.File;

/**
 * Saves a shown picture as a JPEG under "<external>/ilook/save/" and tells the user where.
 */
public final class PictureSaver {
	public static boolean save(Bitmap bitmap, String urlId, String name, Context context) {
		// For name "sky" and urlId "42", the file is "<external>/ilook/save/sky_42.jpg".
		File file = new File(Environment.getExternalStorageDirectory(), "ilook/save/" + name + "_" + urlId + ".jpg");
		boolean saved = BitmapSaver.save(bitmap, file.getPath());
		if (saved) {
			ToastUtil.show(context, context.getString(R.string.prompt_picture_saved, file.getPath()));
		} else {
			ToastUtil.show(context, R.string.prompt_save_fail);
		}
		return saved;
	}
}

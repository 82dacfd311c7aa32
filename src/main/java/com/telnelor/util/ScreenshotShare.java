/*
 * Draws a view onto a white bitmap, saves it as a JPEG in a folder on external storage, and opens
 * the system share chooser for it. saveAndShareView creates the file and passes it to shareFile,
 * which falls back to a text-only share when there is no file.
 */
package com.telnelor.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.telnelor.ilookji.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class ScreenshotShare {
	// Renders the view into a JPEG on external storage and opens a share chooser for it.
	public static boolean saveAndShareView(final Context context, final View view, final String shareTitle, final String shareText) {
		OutputStream outputStream = null;
		// Without mounted external storage, nothing is drawn and false is returned.
		if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			return false;
		}
		final String parentDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "telnelor_guess/";
		File pdir = new File(parentDir);
		if (!pdir.exists()) pdir.mkdirs();
		final int width = view.getWidth();
		final int height = view.getHeight();
		ByteArrayOutputStream bos = null;
		try {
			bos = new ByteArrayOutputStream(1024 * 1024);
			// A view with zero width or height makes createBitmap throw, and the outer catch then
			// turns that into false.
			Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			// Painting white first gives transparent parts of the view a white backdrop in the
			// JPEG, which keeps no alpha.
			canvas.drawColor(Color.WHITE);
			// Shifting by the negative scroll offset draws the content currently scrolled into
			// view at the bitmap's origin.
			canvas.translate(-view.getScrollX(), -view.getScrollY());
			view.draw(canvas);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
			// The name comes from the current time in milliseconds, so each capture usually gets a
			// new file.
			String filename = parentDir + System.currentTimeMillis() + ".jpg";
			byte[] bytes = bos.toByteArray();
			if (bytes != null && bytes.length > 0) {
				try {
					outputStream = new FileOutputStream(filename);
					outputStream.write(bytes);
				} catch (FileNotFoundException e) {
					// This is only logged; the exists check below then decides, and sharing is
					// skipped if the file was never created.
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
					return false;
				} finally {
					IoUtils.closeQuietly(outputStream);
				}
			}
			// A write that failed midway has returned false above; otherwise the file is shared if it exists.
			File file = new File(filename);
			if (file.exists()) {
				return shareFile(context, file, shareTitle, shareText);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (null != bos)
					bos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return false;
	}

	// Shares the file as an image if it exists, otherwise shares plain text only.
	public static boolean shareFile(final Context context, final File file, final String shareTitle, final String shareText) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		String chooserTitle = context.getString(R.string.share_chooser_title);
		if (file != null && file.exists()) {
			intent.setType("image/jpg");
			intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
		} else {
			intent.setType("text/plain");
		}
		intent.putExtra(Intent.EXTRA_SUBJECT, shareTitle);
		intent.putExtra(Intent.EXTRA_TEXT, shareText);
		// This flag is needed to start an activity from a Context that is not an Activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(Intent.createChooser(intent, chooserTitle));
		return true;
	}

}

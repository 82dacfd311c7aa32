/*
 * Writes a bitmap to a file path as maximum-quality JPEG, creating any missing parent directories.
 */
package com.telnelor.ilookji.util;

import android.graphics.Bitmap;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public final class BitmapSaver {
    /**
     * Returns true only if the stream opened and compress reported success. A null bitmap, an
     * empty path, or a file that cannot be opened returns false.
     */
    public static boolean save(Bitmap bitmap, String filePath) {
        boolean result = false;
        if (bitmap != null && !TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            File parentDir = file.getParentFile();
            if (!parentDir.exists()) {
                // The mkdirs result is not checked; a failure surfaces as FileNotFoundException
                // when the stream is opened.
                parentDir.mkdirs();
            }
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(file);
                result = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                // Closing in finally releases the file whether or not compress succeeded.
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return result;
    }
}

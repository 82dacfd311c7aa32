package com.telnelor.h.storage;

import android.text.TextUtils;

import java.io.File;

public final class StorageHelper {

	/**
	 * Returns null rather than "" on failure. That covers unmounted storage, less free space than
	 * type.minFreeSpace, or no usable path.
	 */
	public static String getWritablePath(String filename, CacheType type) {
		boolean ok = StorageManager.getInstance().isMounted();
		if (ok) {
			ok = StorageManager.getInstance().getAvailableSpace() >= type.minFreeSpace;
		}

		String path = null;
		if (ok) {
			path = StorageManager.getInstance()
					.getOrCreatePath(filename, type);
			if (!TextUtils.isEmpty(path)) {
				File parentFile = new File(path).getParentFile();
				// Hashed subfolders such as "ab/cd/" are not created by ensureFolders, so they are
				// created here.
				if (parentFile != null && !parentFile.exists()) {
					parentFile.mkdirs();
				}
			} else {
				path = null;
			}
		}

		return path;
	}

	public static String getPath(String filename, CacheType type) {
		return StorageManager.getInstance().getExistingPath(filename, type);
	}
}

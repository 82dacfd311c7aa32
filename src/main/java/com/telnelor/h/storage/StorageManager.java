/*
 * Manages the app's cache tree on external storage. A lazily created singleton records on first
 * use whether storage is mounted and what its root path is. It then creates one folder per
 * CacheType under "ilook/" and puts a .nomedia marker in each. Later calls build file paths from
 * that root, the type folder and, for hashed types, two subdirectory levels taken from the
 * filename. Mount state and root are captured once, at creation.
 */
package com.telnelor.h.storage;

import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import com.telnelor.util.Logger;

import java.io.File;
import java.io.IOException;

final class StorageManager {
	protected static String NO_MEDIA_MARKER = ".nomedia";

	private static StorageManager instance = null;

	private String externalPath = null;

	private boolean foldersReady = false;
	private boolean externalStorageMounted = false;

	private StorageManager() {

	}

	/**
	 * Free space is available blocks times block size; any StatFs failure reports 0, which callers
	 * comparing against minFreeSpace treat as no room.
	 */
	private static long getAvailableBytes(String rootPath) {
		try {
			StatFs stat = new StatFs(rootPath);

			long blockSize = stat.getBlockSize();
			long availableBlocks = stat.getAvailableBlocks();

			return availableBlocks * blockSize;

		} catch (Exception e) {
			e.printStackTrace();
		}

		return 0;
	}

	/**
	 * Synchronized so concurrent first callers share one instance and one folder setup.
	 */
	public synchronized static StorageManager getInstance() {
		if (instance == null) {
			instance = new StorageManager();

			instance.externalStorageMounted = Environment
					.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);

			if (instance.externalStorageMounted) {
				String newPath = Environment.getExternalStorageDirectory()
						.getPath();
				// A fresh instance has foldersReady false, so the folders are created here and the
				// root recorded.
				if (!instance.foldersReady || !newPath
						.equals(instance.externalPath)) {
					instance.externalPath = newPath;
					instance.foldersReady = instance.ensureFolders();
					Logger.info("YXExternalStorage",
							"external path is: " + instance.externalPath
									+ ", foldersReady: "
									+ instance.foldersReady);
				}
			} else {
				instance.externalPath = null;
				instance.foldersReady = false;
			}
		}

		return instance;
	}

	private String buildPath(String filename, CacheType type,
			boolean forReading) {
		String path = null;
		if (externalStorageMounted) {
			path = String
					.format("/%s%s", "ilook/", type.folder);
			path = externalPath + path;
		}

		// Hashed types nest files two levels deep using the name's first four characters:
		// "abcdef.jpg" in thumb/ becomes <root>/ilook/thumb/ab/cd/abcdef.jpg.
		if (type.useHashDirs) {
			String newPath = null;

			if (filename.length() < 4) {
				newPath = filename;
			} else {
				newPath = filename.substring(0, 2) + "/"
						+ filename.substring(2, 4) + "/";
			}

			path += newPath;
		}

		path += filename;
		// Reading callers get "" rather than a path to a missing file.
		if (forReading && !new File(path).exists()) {
			path = "";
		}

		return path;
	}

	private static void createNoMediaFile(String pathOfFile) {
		File noMedia = new File(pathOfFile + "/" + NO_MEDIA_MARKER);
		try {
			noMedia.createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private boolean ensureFolders() {
		if (externalStorageMounted) {
			String rootPath = externalPath + "/ilook/";

			File rootDir = new File(rootPath);
			// A plain file at the root name is removed so mkdirs can create the directory there.
			if (rootDir.exists() && !rootDir.isDirectory()) {
				rootDir.delete();
			}

			boolean result = true;

			for (CacheType type : CacheType.values()) {
				String path = rootPath + type.folder;

				File dirFile = new File(path);
				boolean ready = dirFile.exists();
				if (!ready) {
					ready = dirFile.mkdirs();
				}

				if (ready) {
					// A .nomedia file asks the Android media scanner to skip this folder.
					createNoMediaFile(path);
				}

				// True only if every type folder exists; one failure makes the whole result false.
				result = ready && result;
			}

			foldersReady = result;
		}

		return foldersReady;
	}

	public final boolean isMounted() {
		return externalStorageMounted;
	}

	public final long getAvailableSpace() {
		return getAvailableBytes(externalPath);
	}

	public final String getExistingPath(String filename, CacheType type) {
		if (externalStorageMounted) {
			if (!TextUtils.isEmpty(filename)) {
				return buildPath(filename, type, true);
			}
		}

		return "";
	}

	public final String getOrCreatePath(String filename, CacheType type) {
		if (!TextUtils.isEmpty(filename)) {
			boolean ready = foldersReady;
			// Retries folder creation lazily when the earlier attempt failed.
			if (!ready) {
				ready = ensureFolders();
			}

			if (ready) {
				return buildPath(filename, type, false);
			}
		}

		return "";
	}
}

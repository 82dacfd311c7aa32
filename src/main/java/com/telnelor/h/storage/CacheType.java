/*
 * Cache categories, each giving a subfolder, whether files use hash subdirectories, and a
 * priority.
 */
package com.telnelor.h.storage;

public enum CacheType {

	TYPE_DATA_COVER("cover/", false, 0),

	TYPE_DATA_PICTURE("pic/", false, 0),

	TYPE_THUMB_IMAGE("thumb/", true, 7),

	;

	public long minFreeSpace;

	public boolean useHashDirs;
	public String folder;
	public int priority;

	private CacheType(String folder, boolean useHashDirs, int priority) {
		this.folder = folder;
		this.useHashDirs = useHashDirs;
		// 10 MiB (10485760 bytes) for every type; StorageHelper refuses writes when free space is
		// below it.
		this.minFreeSpace = 10 * 1024 * 1024;
		this.priority = priority;
	}
}

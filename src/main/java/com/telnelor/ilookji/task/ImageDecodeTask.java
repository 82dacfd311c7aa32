/*
 * Loads the bitmap for an ImageTask on a worker thread, reading either a cached file or network
 * bytes, and stores it in request.bitmap. doInBackground returns the request itself. Network bytes
 * go through decodeBytes, which also writes them to a cache file chosen by request.type,
 * XOR-transformed with request.key when useEncryption is set. decodeFile reads cached files back
 * the same way. Both decode paths use computeSampleSize to shrink wide images against the screen
 * width. saveCover derives and stores a cover for PictureCover entries. Exceptions in loadImage
 * are printed, and the request is still returned.
 */
package com.telnelor.ilookji.task;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.telnelor.ilookji.ServerUrls;
import com.telnelor.ilookji.ShareApplication;
import com.telnelor.ilookji.net.download.DataDownloader;
import com.telnelor.ilookji.network.image.ImageTask;
import com.telnelor.h.storage.CacheType;
import com.telnelor.h.storage.StorageHelper;
import com.telnelor.util.BitmapUtils;
import com.telnelor.util.ByteStreamUtils;
import com.telnelor.util.ImageBytesLoader;
import com.telnelor.util.IoUtils;
import com.telnelor.util.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * 多线程解密解码
 *
 */
public final class ImageDecodeTask extends BaseTask {
	private ImageTask request;
	/**
	 * Static, so it is shared by every instance. Writes in decodeBytes and reads in decodeFile
	 * both check it, so cached files only decode with the same setting they were written with.
	 */
	static boolean useEncryption = true;
	/**
	 * Picks the branch in loadImage: cache paths from StorageHelper.getPath when true, downloads
	 * when false.
	 */
	private boolean fromLocalCache ;

	/**
	 * @param fromLocalCache 如果 true 则从本地加载，否则从服务器加载。
	 */
	public ImageDecodeTask(ImageTask request,TaskCallback callback,boolean fromLocalCache) {
		super(callback);
		this.request = request;
		this.fromLocalCache = fromLocalCache;
	}
	
	/**
	 * 计算Bitmap图片缩放比例
	 */
	private static int computeSampleSize(BitmapFactory.Options options) {
        // Only the width from the bounds pass is used; height plays no part in the scale.
        int initialSize = options.outWidth;
        int roundedSize = 1;
        DisplayMetrics metrics = ShareApplication.getInstance().getResources().getDisplayMetrics();
        int minSide = metrics.widthPixels;
        // Doubles the sample size while the width is at least twice the screen width. Example on a
        // 1080-wide screen with width 4320: 4320 ≥ 2160 gives 2160 and size 2; 2160 ≥ 2160 gives
        // 1080 and size 4; 1080 < 2160 stops, so 4 is returned. Any width under 2160, including a
        // negative one, returns 1.
        while (initialSize >= minSide << 1) {
	        initialSize >>= 1;
	        roundedSize <<= 1;
        }
        return roundedSize;
	}
	
	/**
	 * 获取和保存缩略图
	 */
	private Bitmap saveCover(Bitmap bitmap) {
		if (bitmap == null)
			return bitmap;

		// When no cover can be made, the original bitmap is returned and nothing is written.
		Bitmap coverBitmap = BitmapUtils.toCover(bitmap);
		if (coverBitmap == null)
			return bitmap;

		String path = StorageHelper.getWritablePath(request.key,
				CacheType.TYPE_DATA_COVER);
		// Without a writable path, the cover is still returned but not stored.
		if (TextUtils.isEmpty(path))
			return coverBitmap;

		File file = new File(path);
		if (bitmap != null) {
			FileOutputStream outStream = null;
			try {
				outStream = new FileOutputStream(file);
				// Failures while writing, including Errors such as running out of memory, are only
				// printed; the cover is still returned.
				coverBitmap.compress(Bitmap.CompressFormat.JPEG, 90, outStream);
			} catch (Exception e) {
				e.printStackTrace();
			} catch (Error e) {
				e.printStackTrace();
			}finally {
				IoUtils.closeQuietly(outStream);
			}
		}

		return coverBitmap;
	}
	
	/**
	 * 从文件加载Bitmap
	 */
	private Bitmap decodeFile(File file) {
		if (!file.exists()) {
			return null;
		}

		byte[] data;
		Bitmap bitmap = null;
		FileInputStream stream = null;
		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;

			stream = new FileInputStream(file);
			// The whole file is read into memory. With useEncryption it is read through readAllXor
			// keyed by request.key, matching xorBytes in decodeBytes.
			if (useEncryption) {
				data = ByteStreamUtils.readAllXor(stream, request.key);
			} else {
				data = ByteStreamUtils.readAll(stream);
			}

			// This is a bounds-only pass: it fills options.outWidth without allocating a bitmap.
			BitmapFactory.decodeByteArray(data, 0, data.length, options);

			int scale = computeSampleSize(options);
			// A scale of 1 decodes at full size with default options.
			if (scale > 1) {
				options.inJustDecodeBounds = false;
				options.inSampleSize = scale;
				bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
			} else {
				bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
			}

			// A file that fails to decode, or throws (Errors included), is deleted from the cache.
			if (bitmap == null) {
				file.delete();
			}
		} catch (Exception e) {
			e.printStackTrace();
			file.delete();
		} catch (Error e) {
			e.printStackTrace();
			file.delete();
		} finally {
			IoUtils.closeQuietly(stream);
		}
		
		return bitmap;
	}
	
	/**
	 * 从二进制数据加载Bitmap
	 */
	private Bitmap decodeBytes(byte[] data) {
		Bitmap bitmap = null;
		// Null data, such as from a failed download, returns null and writes nothing.
		if (data == null)
			return bitmap;

		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;

			BitmapFactory.decodeByteArray(data, 0, data.length, options);
			int scale = computeSampleSize(options);
			if (scale > 1) {
				options.inJustDecodeBounds = false;
				options.inSampleSize = scale;
				bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
			} else {
				bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
			}

			// Only data that decoded is cached. The raw downloaded bytes are written, not the
			// scaled bitmap.
			if (bitmap != null) {
				String path;
				switch (request.type) {
				case Cover:
					path = StorageHelper.getWritablePath(request.key, CacheType.TYPE_DATA_COVER);
					break;
				// PictureCover stores the full picture bytes in the picture cache and returns the
				// cover that saveCover builds and writes.
				case PictureCover:
					path = StorageHelper.getWritablePath(request.key, CacheType.TYPE_DATA_PICTURE);
					bitmap = saveCover(bitmap);
					break;
				case Picture:
					path = StorageHelper.getWritablePath(request.key, CacheType.TYPE_DATA_PICTURE);
					break;
				case AppCover:
					path = StorageHelper.getWritablePath(request.key, CacheType.TYPE_DATA_COVER);
					break;
				// Other types are decoded and returned without caching.
				default:
					return bitmap;
				}

				if (TextUtils.isEmpty(path)) {
					Logger.warn("IdImageTaskInfo", "extUtils.isEmpty(path)-=========" + request.type + ":" + request.key);
				} else {
					if (useEncryption) {
						IoUtils.writeBytesToFile(ByteStreamUtils.xorBytes(data, request.key), new File(path));
					} else {
						IoUtils.writeBytesToFile(data, new File(path));
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return bitmap;
	}
	
	private ImageTask loadImage() {
		byte[] data;
		Bitmap bitmap = null;

		try {
			if (request != null) {
				if (fromLocalCache) {
					switch (request.type) {
					case Cover:
						data = null;
						String path = StorageHelper.getPath(request.key,CacheType.TYPE_DATA_COVER);
						if (!TextUtils.isEmpty(path))
						    bitmap = decodeFile(new File(path));
						break;
					case Picture:
						data = null;
						String picPath = StorageHelper.getPath(request.key,CacheType.TYPE_DATA_PICTURE);
						if (!TextUtils.isEmpty(picPath))
						    bitmap = decodeFile(new File(picPath));
						break;
					case AppCover:
						data = null;
						String coverPath = StorageHelper.getPath(request.key, CacheType.TYPE_DATA_COVER);
						if (!TextUtils.isEmpty(coverPath))
						    bitmap = decodeFile(new File(coverPath));
						break;
					case PictureCover:
						data = null;
						// The cover file is tried first. If it is missing or fails to decode, the
						// full picture is decoded and a cover is built and saved from it.
						coverPath = StorageHelper.getPath(request.key,CacheType.TYPE_DATA_COVER);
						bitmap = decodeFile(new File(coverPath));
						if (bitmap == null) {
							picPath = StorageHelper.getPath(request.key, CacheType.TYPE_DATA_PICTURE);
							bitmap = decodeFile(new File(picPath));
							bitmap = saveCover(bitmap);
						}
						break;
					default:
						break;
					}
				} else {
					data = null;
					// Cover fetches the key-derived cover URL. Picture and PictureCover download
					// request.url with the key-derived picture URL as the second argument.
					// AppCover loads request.url directly.
					switch (request.type) {
					case Cover:
						String url = ServerUrls.getCoverUrl(request.key);
						data = ImageBytesLoader.loadBytes(url);
						bitmap = decodeBytes(data);
						break;
					case PictureCover:
					case Picture:
						data = DataDownloader.downloadBytes(request.url, ServerUrls.getPicUrl(request.key));
						bitmap = decodeBytes(data);
						break;
					case AppCover:
						data = ImageBytesLoader.loadBytes(request.url);
						bitmap = decodeBytes(data);
						break;
					}
				}
				// Set even when null, so callers see a failed load as a null bitmap on the
				// returned request.
				request.bitmap = bitmap;
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		
		return request;
	}
	
	@Override
	public Object doInBackground() {
		return loadImage();
	}

}

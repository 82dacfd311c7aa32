/*
 * Entry point for asynchronous image loading into ImageViews. Each request tags its view with the
 * key and creates an ImageTask. Tasks sharing a key are grouped under the first one in the static
 * pending map. A decode is then submitted through TaskDispatcher, with ImageLoadCallback as
 * completion. Cover and PictureCover requests try the in-memory ImageCache first and skip loading
 * on a hit, while AppCover and Picture requests always load.
 */
package com.telnelor.ilookji.network.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.telnelor.ilookji.R;
import com.telnelor.ilookji.task.TaskDispatcher;
import com.telnelor.ilookji.task.ImageDecodeTask;
import com.telnelor.util.Logger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

public final class ImageLoader {
    /**
     * The first task for a key is stored here; later tasks with that key are appended to its
     * waiting list so they also receive the result.
     */
    static HashMap<String, ImageTask> pending = new HashMap<>();
    static ImageCache cache;

    static boolean initialized = false;

    public static void load(String url, String key, ImageView view) {
        ensureCache();
        enqueue(url, key, view, ImageType.AppCover);
    }

    private static void enqueue(String url, String key, ImageView view, ImageType type) {
        ImageTask task = new ImageTask();
        task.url = url;
        task.key = key;
        if (view != null) {
            // The tag lets setBitmapIfCurrent ignore a result once the view has been tagged with a
            // different key.
            view.setTag(R.id.image_key, task.key);
        }
        // The weak reference keeps a pending load from holding a discarded view; a null view gives
        // a reference whose get returns null.
        task.viewRef = new WeakReference<>(view);
        task.type = type;
        ensureCache();
        ImageTask head = pending.get(task.key);
        if (head == null) {
            pending.put(task.key, task);
        } else {
            if (head.waiting == null) {
                head.waiting = new ArrayList<>();
            }
            head.waiting.add(task);
        }
        // Every request is submitted, even when a task with the same key is already pending.
        TaskDispatcher.getInstance().submit(new ImageDecodeTask(task, new ImageLoadCallback(task), true));
    }

    /**
     * Runs once; 60 empty slots mean the cache never grows and each lookup is a short linear scan.
     */
    private static void ensureCache() {
        if (!initialized) {
            initialized = true;
            // fixed pool of 60 slots that are reused once full
            ImageCache newCache = new ImageCache();
            for (int i = 0; i < 60; i++) {
                CacheEntry entry = new CacheEntry();
                newCache.entries.add(entry);
            }
            cache = newCache;
        }
    }

    public static void loadFromCache(String url, String key, ImageView view) {
        Bitmap bitmap;
        ensureCache();
        bitmap = cache.getBitmap(key);
        Logger.debug("ImageLoader", "requestList:" + bitmap + ":" + key + ":" + url);
        // A cached bitmap is shown immediately only when there is a view; a miss or a null view
        // queues a Cover load instead.
        if (bitmap != null && view != null) {
            view.setImageBitmap(bitmap);
        } else {
            enqueue(url, key, view, ImageType.Cover);
        }
    }

    public static void loadPicture(String url, String key, ImageView view) {
        ensureCache();
        Logger.debug("ImageLoader", "requestPicture:" + key + ":" + url);
        enqueue(url, key, view, ImageType.Picture);
    }

    public static void loadPictureCover(String url, String key, ImageView view) {
        Bitmap bitmap;
        ensureCache();
        bitmap = cache.getBitmap(key);
        Logger.debug("ImageLoader", "requestPicture:" + bitmap + ":" + key + ":" + url);
        // Same cache-first rule as loadFromCache, but a miss is queued as PictureCover.
        if (bitmap != null && view != null) {
            view.setImageBitmap(bitmap);
        } else {
            Logger.debug("ImageLoader", "requestPictureCover:" + key + ":" + url);
            enqueue(url, key, view, ImageType.PictureCover);
        }
    }
}

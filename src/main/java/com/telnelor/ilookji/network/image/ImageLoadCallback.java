/*
 * Finishes an image decode. If the first attempt left no bitmap, the same task is resubmitted once
 * through the fallback dispatcher. The bitmap is then shown on the requesting view and on the
 * views of tasks in its waiting list. Cover and PictureCover results are also stored in the shared
 * ImageCache, either reusing the slot with the same key or recycling the front slot. The task's
 * own bitmap reference is dropped afterwards.
 */
package com.telnelor.ilookji.network.image;

import android.graphics.Bitmap;
import android.util.Log;

import com.telnelor.ilookji.task.FallbackTaskDispatcher;
import com.telnelor.ilookji.task.TaskCallback;
import com.telnelor.ilookji.task.ImageDecodeTask;

import java.lang.ref.SoftReference;

final class ImageLoadCallback implements TaskCallback {
    /**
     * Stays true until the single retry is issued, so a second empty result falls through instead
     * of looping.
     */
    private boolean firstPass;
    private ImageTask task;

    public ImageLoadCallback(ImageTask task) {
        this.task = task;
        firstPass = true;
    }

    @Override
    public final void onLoaded(Object[] params) {
        if (firstPass) {
            if (task.bitmap == null) {
                // first attempt produced nothing, retry once through the other dispatcher
                firstPass = false;
                FallbackTaskDispatcher.getInstance().submit(new ImageDecodeTask(task, this, false));
                return;
            }
        }

        ImageTask head = task;

        ImageTask.setBitmapIfCurrent(head);

        // Only a task stored first under its key in ImageLoader.pending collects a waiting list.
        if (head.waiting != null) {
            for (ImageTask waitingTask : head.waiting) {
                ImageTask.setBitmapIfCurrent(waitingTask);
            }
        }

        if (task.bitmap != null) {
            switch (task.type) {
                default:
                    break;
                case Cover:
                case PictureCover:
                    // save to cache
                    ImageCache cache = ImageLoader.cache;
                    String key = task.key;
                    Bitmap bitmap = task.bitmap;
                    if (key != null && bitmap != null) {
                        boolean found = false;
                        int cacheSize = cache.entries.size();
                        for (int i = 0; i < cacheSize; i++) {
                            CacheEntry entry = cache.entries.get(i);
                            // A hit replaces the bitmap in place without moving the slot, so
                            // eviction order stays first-in, first-out rather than
                            // least-recently-used.
                            if (entry.matches(key)) {
                                entry.bitmap = new SoftReference<>(bitmap);
                                found = true;
                                break;
                            }
                        }
                        // On a miss, the front slot is removed, its old reference is cleared, and
                        // it is appended with the new key, so the pool keeps its fixed size. With
                        // 60 slots, the 61st distinct key reuses the slot that took the first key.
                        if (!found) {
                            try {
                                Log.i("PictureCahceManager", "addCacheImage:" + cacheSize);
                                CacheEntry entry = cache.entries.removeFirst();
                                if (entry.bitmap != null) {
                                    entry.bitmap.clear();
                                }
                                entry.key = key;
                                entry.bitmap = new SoftReference<>(bitmap);
                                cache.entries.add(entry);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    break;
            }
            // This runs only when a bitmap exists; afterwards the bitmap survives only through the
            // views and the soft cache entry.
            task.bitmap = null;
        }
    }
}

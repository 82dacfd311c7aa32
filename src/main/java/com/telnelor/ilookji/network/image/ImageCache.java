/*
 * Looks up bitmaps by key in a linear list of cache slots. ImageLoader fills the list and
 * ImageLoadCallback rotates it.
 */
package com.telnelor.ilookji.network.image;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.LinkedList;

public final class ImageCache {
    LinkedList<CacheEntry> entries = new LinkedList<>();

    ImageCache() {}

    /**
     * Scans the slots in order and returns the bitmap of the first matching slot. It returns null
     * when the key is null, no slot matches, or the soft reference has already been cleared.
     */
    public final Bitmap getBitmap(String key) {
        if (key != null) {
            CacheEntry entry;
            int i = 0;
            do {
                if (i >= entries.size()) {
                    return null;
                }
                entry = entries.get(i);
                if (entry.matches(key)) {
                    break;
                }
                i++;
            } while (true);
            if (entry != null) {
                SoftReference<Bitmap> ref = entry.bitmap;
                return ref != null ? ref.get() : null;
            }
        }
        return null;
    }
}

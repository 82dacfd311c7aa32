/*
 * One slot of the image cache: a key plus a softly held bitmap that the garbage collector may
 * clear.
 */
package com.telnelor.ilookji.network.image;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;

public final class CacheEntry {
    String key;
    SoftReference<Bitmap> bitmap;

    public final boolean matches(String key) {
        // A slot that was never used has a null key, so it matches nothing.
        return this.key != null && this.key.equals(key);
    }
}

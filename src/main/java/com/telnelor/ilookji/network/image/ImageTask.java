/*
 * Holds the state of one image request: target view, key, source URL, kind and decoded bitmap,
 * plus other tasks for the same key that wait on this one.
 */
package com.telnelor.ilookji.network.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.telnelor.ilookji.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class ImageTask {
    public WeakReference<ImageView> viewRef;
    public transient Bitmap bitmap;
    public String key;

    public String url;

    public ImageType type = ImageType.Cover;

    ArrayList<ImageTask> waiting;

    /**
     * Sets the bitmap only if the task has one, the view is still reachable, and the view's
     * image_key tag still equals this key. A view that has been retagged for another key therefore
     * keeps its newer image.
     */
    static void setBitmapIfCurrent(ImageTask task) {
        if (task == null) return;
        if (task.bitmap != null) {
            if (task.viewRef != null && task.key != null) {
                ImageView view = task.viewRef.get();
                if (view != null) {
                    if (task.key.equals(view.getTag(R.id.image_key))) {
                        view.setImageBitmap(task.bitmap);
                    }
                }
            }
        }
    }
}

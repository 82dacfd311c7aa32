/*
 * Handles a picture list load for PicturePreviewActivity. A successful non-null list is cached
 * under the activity's parentId, and the list, null or not, is passed to onPicturesLoaded. The
 * loading indicator is hidden on both success and failure.
 */
package com.telnelor.ilookji.activity;

import java.util.ArrayList;

import com.telnelor.ilookji.PreferenceStore;
import com.telnelor.ilookji.task.ResultCallback;

final class PicturePreviewLoadCallback extends ResultCallback {
    final PicturePreviewActivity activity;

    PicturePreviewLoadCallback(PicturePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(boolean success, Object result) {
        if (success) {
            ArrayList categoryPictures = (ArrayList) result;
            if (categoryPictures != null) {
                PreferenceStore.putCachedList(this.activity.parentId, categoryPictures);
            }
            PicturePreviewActivity.onPicturesLoaded(this.activity, categoryPictures);
        }
        this.activity.hideLoading();
    }
}

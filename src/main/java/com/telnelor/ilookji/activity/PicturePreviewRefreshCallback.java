/*
 * Refreshes the preview activity's menu when a request finishes, whatever the success flag or the
 * result.
 */
package com.telnelor.ilookji.activity;

import com.telnelor.ilookji.task.ResultCallback;

final class PicturePreviewRefreshCallback extends ResultCallback {
    final PicturePreviewActivity activity;

    PicturePreviewRefreshCallback(PicturePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(boolean success, Object result) {
        this.activity.updateMenu();
    }
}

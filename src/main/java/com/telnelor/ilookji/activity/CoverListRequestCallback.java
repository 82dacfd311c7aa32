/*
 * Finishes a cover-list page request. On success it hands the CoverListResponse to the activity,
 * caches it under the list type and the response's own page, then reports success. On failure it
 * only reports failure. Either way, the loading indicator is hidden and the adapter's loading is
 * finished afterwards.
 */
package com.telnelor.ilookji.activity;

import com.telnelor.ilookji.PreferenceStore;
import com.telnelor.ilookji.task.ResultCallback;
import com.telnelor.ilookji.task.CoverListResponse;

final class CoverListRequestCallback extends ResultCallback {
    final CoverListActivity activity;

    CoverListRequestCallback(CoverListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(boolean success, Object data) {
        CoverListResponse response;
        if (success) {
            response = (CoverListResponse) data;
            CoverListActivity.onResultLoaded(activity, response);
            PreferenceStore.putCachedResult(activity.type, response.page, response);
            activity.onLoadSuccess();
        } else {
            activity.onLoadFailed();
        }
        activity.hideLoading();
        activity.adapter.finishLoading();
    }
}

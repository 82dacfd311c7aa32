package com.telnelor.ilookji.activity;

import com.telnelor.ilookji.PreferenceStore;
import com.telnelor.ilookji.task.ResultCallback;
import com.telnelor.ilookji.task.CoverListResponse;

final class CoverListCallback extends ResultCallback {
    final CoverListPageActivity activity;

    CoverListCallback(final CoverListPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(final boolean success, final Object data) {
        // Only a successful result is applied and cached, keyed by list type and page.
        if (success) {
            CoverListResponse response = (CoverListResponse) data;
            CoverListPageActivity.onResultLoaded(activity, response);
            PreferenceStore.putCachedResult(activity.type, response.page, response);
        } else {
            activity.showCannotShareToast();
        }
        // These run on both outcomes, so the loading view and the refreshing flag never stay set
        // after a reply; load-more stays on until a result says there are no more pages.
        activity.hideLoading();
        activity.adapter.clearRefreshingFlag();
    }
}

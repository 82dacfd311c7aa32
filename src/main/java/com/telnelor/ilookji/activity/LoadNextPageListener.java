/*
 * Requests the page after the activity's current one; with activity.page at 2 it calls requestPage
 * with 3.
 */
package com.telnelor.ilookji.activity;

import com.telnelor.ilookji.adapter.OnLoadMoreListener;

final class LoadNextPageListener implements OnLoadMoreListener {
    final CoverListPageActivity activity;

    LoadNextPageListener(CoverListPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadMore() {
        CoverListPageActivity.requestPage(activity, activity.page + 1);
    }
}

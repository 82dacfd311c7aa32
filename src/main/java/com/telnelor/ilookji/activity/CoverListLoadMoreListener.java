/*
 * Asks the cover list for the page after the last one loaded, so with loadedPage at 2 it calls
 * loadPage(3).
 */
package com.telnelor.ilookji.activity;

import com.telnelor.ilookji.adapter.OnLoadMoreListener;

final class CoverListLoadMoreListener implements OnLoadMoreListener {
    final CoverListActivity activity;

    CoverListLoadMoreListener(CoverListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadMore() {
        activity.loadPage(1 + activity.loadedPage);
    }
}

package com.telnelor.ilookji.activity;

final class CoverListScrollListener implements com.huewu.pla.lib.internal.f {
    final CoverListActivity activity;

    CoverListScrollListener(CoverListActivity coverlistactivity) {
        activity = coverlistactivity;
    }

    @Override
    public final void a(int page) {
        // Asks for the page after the one given, so 2 leads to 3. Nothing is requested while
        // pageSize is zero or negative.
        if (activity.pageSize > 0) {
            activity.requestPage = page + 1;
            CoverListActivity.refreshTitle(activity, activity.totalCount);
        }
    }
}

package com.telnelor.ilookji.activity;

final class CoverListScrollListener implements com.huewu.pla.lib.internal.f {
    final CoverListActivity activity;

    CoverListScrollListener(CoverListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(int lastVisiblePosition) {
        // Counts the items up to the one given, so position 2 gives 3, and shows in the title the
        // page they reach. Nothing changes while pageSize is zero or negative.
        if (activity.pageSize > 0) {
            activity.itemsReached = lastVisiblePosition + 1;
            CoverListActivity.refreshTitle(activity, activity.totalCount);
        }
    }
}

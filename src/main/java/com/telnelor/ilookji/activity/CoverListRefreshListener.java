package com.telnelor.ilookji.activity;

import android.view.View;

/**
 * Click handler that reloads the cover list through CoverListActivity.refresh.
 */
final class CoverListRefreshListener implements android.view.View.OnClickListener {
    final CoverListActivity activity;

    CoverListRefreshListener(CoverListActivity coverlistactivity) {
        activity = coverlistactivity;
    }

    @Override
    public final void onClick(View view) {
        CoverListActivity.refresh(activity);
    }
}

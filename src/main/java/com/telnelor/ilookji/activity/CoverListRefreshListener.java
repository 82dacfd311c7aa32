package com.telnelor.ilookji.activity;

import android.view.View;

/**
 * Click handler that opens the page chooser of the cover list.
 */
final class CoverListRefreshListener implements View.OnClickListener {
    final CoverListActivity activity;

    CoverListRefreshListener(CoverListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CoverListActivity.showPageChooser(activity);
    }
}

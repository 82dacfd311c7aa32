package com.telnelor.ilookji.activity;

import android.view.View;

/**
 * Click handler that opens the page chooser of the cover list.
 */
final class CoverListPageChooserListener implements View.OnClickListener {
    final CoverListActivity activity;

    CoverListPageChooserListener(CoverListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CoverListActivity.showPageChooser(activity);
    }
}

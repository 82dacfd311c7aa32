/*
 * Turns a choice in the page-list dialog into a page screen. The zero-based index becomes a
 * one-based page, so the first entry (index 0) opens page 1 through CoverListPageActivity with the
 * list's title and type.
 */
package com.telnelor.ilookji.activity;

import android.content.DialogInterface;

import com.telnelor.util.Logger;

final class PageSelectDialogListener implements DialogInterface.OnClickListener {
    final CoverListActivity activity;
    final CharSequence[] sequences;

    PageSelectDialogListener(CoverListActivity activity, CharSequence[] sequences) {
        this.activity = activity;
        this.sequences = sequences;
    }

    @Override
    public final void onClick(DialogInterface dialog, int index) {
        int page = index + 1;
        Logger.debug("listDialog", "selectedPage:" + page + ": " + sequences[index]);
        CoverListPageActivity.start(activity, activity.title, activity.type, page);
    }
}

/*
 * Handles the clear button of the dialog that FeedbackClickListener builds: it closes the dialog,
 * deletes stored feedback rows, then empties and redraws the activity's list so the screen matches
 * storage.
 */
package com.telnelor.ilookji.activity;

import android.view.View;

import com.telnelor.ilookji.UserSession;
import com.telnelor.ilookji.db.DbHelper;
import com.telnelor.ui.CustomDialog;

final class ClearHistoryClickListener implements View.OnClickListener {

    final FeedbackClickListener parent;
    final CustomDialog dialog;

    ClearHistoryClickListener(FeedbackClickListener parent,
            CustomDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        // Only rows whose _name equals the current user id are deleted; rows of other users stay.
        DbHelper.execute("delete from feedback where _name = ?", UserSession.getCurrentUserId());
        // Empties the stored history and the in-memory list and redraws it, then hides the emptied list's button.
        parent.activity.feedbackList.clear();
        parent.activity.adapter.notifyDataSetChanged();
        parent.activity.updateClearButton();
    }
}

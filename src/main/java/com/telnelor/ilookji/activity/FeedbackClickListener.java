/*
 * On each click, builds a new confirmation dialog for clearing feedback. The clear button runs
 * ClearHistoryClickListener, which deletes the stored rows and empties the activity's list, and
 * the cancel button gets an ActionDismissListener; both are given this listener and the dialog.
 */
package com.telnelor.ilookji.activity;

import android.view.View;

import com.telnelor.ilookji.R;
import com.telnelor.ui.CustomDialog;

final class FeedbackClickListener implements View.OnClickListener {

    final FeedbackActivity activity;

    FeedbackClickListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CustomDialog dialog = new CustomDialog(
                activity, '\0');
        dialog.setMessage(activity.getString(R.string.msg_confirm_clear_feedback));
        ClearHistoryClickListener clearListener = new ClearHistoryClickListener(
                this, dialog);
        ActionDismissListener dismissListener = new ActionDismissListener(this,
                dialog);
        dialog.setPositiveButton(activity
                .getString(R.string.action_clear), clearListener);
        dialog.setNegativeButton(activity
                .getString(R.string.cancel), dismissListener);
        dialog.show();
    }
}

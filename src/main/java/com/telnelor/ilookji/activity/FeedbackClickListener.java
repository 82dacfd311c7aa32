package com.telnelor.ilookji.activity;

import android.view.View;

import com.telnelor.ilookji.R;
import com.telnelor.ui.CustomDialog;

/**
 * Shows a confirmation dialog before the feedback history is cleared.
 */
final class FeedbackClickListener implements View.OnClickListener {

    final FeedbackActivity activity;

    FeedbackClickListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        FeedbackActivity feedbackactivity = activity;
        CustomDialog customdialog = new CustomDialog(
                activity, '\0');
        customdialog.setMessage(feedbackactivity.getString(R.string.msg_confirm_clear_feedback));
        // The positive button goes to ClearHistoryClickListener and the negative button to
        // ActionDismissListener. Both receive this dialog so they can close it.
        ClearHistoryClickListener clearhistoryclicklistener = new ClearHistoryClickListener(
                this, customdialog);
        ActionDismissListener dismissListener = new ActionDismissListener(this,
                customdialog);
        customdialog.setPositiveButton(feedbackactivity
                .getString(R.string.action_clear), clearhistoryclicklistener);
        customdialog.setNegativeButton(feedbackactivity
                .getString(R.string.cancel), dismissListener);
        customdialog.show();
    }
}

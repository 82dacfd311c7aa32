package com.telnelor.ilookji.activity;

import android.view.View;

import com.telnelor.ui.CustomDialog;

/**
 * Shows a confirmation dialog before the feedback history is cleared.
 */
final class FeedbackClickListener implements View.OnClickListener {

    final FeedbackActivity activity;

    FeedbackClickListener(FeedbackActivity feedbackactivity) {
        activity = feedbackactivity;
    }

    @Override
    public final void onClick(View view) {
        FeedbackActivity feedbackactivity = activity;
        CustomDialog customdialog = new CustomDialog(
                activity, '\0');
        customdialog.setMessage(feedbackactivity.getString(2131427523));
        // The positive button goes to ClearHistoryClickListener and the negative button to
        // ActionDismissListener. Both receive this dialog so they can close it.
        ClearHistoryClickListener clearhistoryclicklistener = new ClearHistoryClickListener(
                this, customdialog);
        ActionDismissListener dismissListener = new ActionDismissListener(this,
                customdialog);
        customdialog.setPositiveButton(feedbackactivity
                .getString(2131427366), clearhistoryclicklistener);
        customdialog.setNegativeButton(feedbackactivity
                .getString(2131427362), dismissListener);
        customdialog.show();
    }
}

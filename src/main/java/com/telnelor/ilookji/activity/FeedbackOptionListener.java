/*
 * Ties one dialog button to a resend of a feedback message. The position is fixed when the
 * listener is built but read from feedbackList only on click, so it must still be within the
 * list's range then.
 */
package com.telnelor.ilookji.activity;

import android.view.View;

import com.telnelor.ui.CustomDialog;

/**
 * Dismisses the dialog first, then resends the message at the stored position.
 */
final class FeedbackOptionListener implements View.OnClickListener {
	
	
	final FeedbackActivity activity;
	
	
	final CustomDialog dialog;
	
	
	final int position;
	
	
	FeedbackOptionListener(FeedbackActivity activity, CustomDialog dialog, int position) {
		this.activity = activity;
		this.dialog = dialog;
		this.position = position;
	}
	
	
	@Override
	public final void onClick(View v) {
		dialog.dismiss();
		activity.resendFeedback(activity.feedbackList.get(position));
	}
	
	
}

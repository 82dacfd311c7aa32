/*
 * Cancel button for a dialog opened from FeedbackActivity. A click only dismisses the dialog and
 * leaves the feedback list and its messages unchanged.
 */
package com.telnelor.ilookji.activity;

import android.view.View;

import com.telnelor.ui.CustomDialog;

final class FeedbackCancelListener implements View.OnClickListener {
	
	
	final FeedbackActivity activity;
	
	
	final CustomDialog dialog;
	
	
	FeedbackCancelListener(FeedbackActivity activity, CustomDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	
	@Override
	public final void onClick(View v) {
		dialog.dismiss();
	}
	
	
}

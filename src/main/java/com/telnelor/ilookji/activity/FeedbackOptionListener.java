package com.telnelor.ilookji.activity;

import android.view.View;

import com.telnelor.ui.CustomDialog;

/**
 * Dismisses the dialog first, then passes the same dialog and the stored position to selectOption.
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
		FeedbackActivity.selectOption(activity, dialog, position);
	}
	
	
}

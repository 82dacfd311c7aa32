/*
 * Confirm button of a delete dialog. It dismisses the dialog, then asks FeedbackActivity to delete
 * the message at the index the item holds in feedbackList when clicked. The index is looked up on
 * the click, not stored when the dialog is built.
 */
package com.telnelor.ilookji.activity;

import android.view.View;

import com.telnelor.ilookji.model.ChatMessage;
import com.telnelor.ui.CustomDialog;

final class DeleteConfirmListener implements View.OnClickListener {
	
	
	final FeedbackActivity activity;
	
	
	final CustomDialog dialog;
	
	
	final ChatMessage item;
	
	
	DeleteConfirmListener(FeedbackActivity activity, CustomDialog dialog, ChatMessage item) {
		this.activity = activity;
		this.dialog = dialog;
		this.item = item;
	}
	
	
	@Override
	public final void onClick(View v) {
		dialog.dismiss();
		activity.deleteFeedback(dialog, activity.feedbackList.indexOf(item));
	}
	
}

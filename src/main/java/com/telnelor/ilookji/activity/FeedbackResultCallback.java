package com.telnelor.ilookji.activity;

import com.telnelor.ilookji.model.ChatMessage;
import com.telnelor.ilookji.task.ResultCallback;

final class FeedbackResultCallback extends ResultCallback {
	
	
	final FeedbackActivity feedbackActivity;

	
	FeedbackResultCallback(FeedbackActivity activity) {
		this.feedbackActivity = activity;
	}
	

	/**
	 * Only a non-null message refreshes the list; the success flag is ignored, and a result of
	 * another type makes the cast throw.
	 */
	@Override
	public final void onResult(boolean success, Object result) {
		ChatMessage message = (ChatMessage)result;
		boolean added = message != null;
		if (added) {
			feedbackActivity.adapter.notifyDataSetChanged();
		}
	}
	
}

/*
 * Gets the result of a feedback send and refreshes the activity's list adapter when the result is
 * a non-null ChatMessage, whatever the success flag says. A null result changes nothing.
 */
package com.telnelor.ilookji.activity;

import com.telnelor.ilookji.model.ChatMessage;
import com.telnelor.ilookji.task.ResultCallback;

final class FeedbackResultCallback extends ResultCallback {
	
	
	final FeedbackActivity activity;

	
	FeedbackResultCallback(FeedbackActivity activity) {
		this.activity = activity;
	}
	

	@Override
	public final void onResult(boolean success, Object result) {
		ChatMessage message = (ChatMessage)result;
		if (message != null) {
			activity.adapter.notifyDataSetChanged();
		}
	}
	
}

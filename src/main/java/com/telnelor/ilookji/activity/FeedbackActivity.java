/*
 * Shows the current user's feedback messages as a list with the newest at index 0, loaded from the
 * local database at creation. Sending trims and checks the typed text. addFeedback then prepends a
 * new message, submits it through RequestManager with a result callback, scrolls to the top and
 * refreshes the clear button in the action bar. Tapping an item whose state is 2 opens a delete
 * confirmation, and a long press on any item opens a resend confirmation; each dialog gets helper
 * listener objects built with the activity and the dialog. The clear button must be assigned
 * before updateClearButton runs, and it is visible only while the list holds messages.
 */
package com.telnelor.ilookji.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.telnelor.ilookji.R;
import com.telnelor.ilookji.UserSession;
import com.telnelor.ilookji.adapter.FeedbackAdapter;
import com.telnelor.ilookji.db.DbQueries;
import com.telnelor.ilookji.model.ChatMessage;
import com.telnelor.ilookji.task.RequestManager;
import com.telnelor.ilookji.task.FeedbackRequestEvent;
import com.telnelor.ui.CustomDialog;
import com.telnelor.util.DateUtils;
import com.telnelor.util.KeyboardUtils;
import com.telnelor.util.ToastUtil;
import com.telnelor.h.actionbar.ActionBarHelper;

import java.util.ArrayList;

public class FeedbackActivity extends AdBaseActionBarActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

	private ListView listView;
	private TextView clearButton;
	private EditText contentInput;
	private TextView sendButton;
	FeedbackAdapter adapter;
	/**
	 * Ordered newest first, because every message added in this class goes in at index 0; the
	 * duplicate checks compare only against element 0.
	 */
	ArrayList<ChatMessage> feedbackList = new ArrayList<ChatMessage>();

	public static void start(Context context) {
		Intent intent = new Intent(context, FeedbackActivity.class);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);

		listView = (ListView) findViewById(R.id.list_view);
		contentInput = (EditText) findViewById(R.id.input_content);
		sendButton = (TextView) findViewById(R.id.btn_send);
		sendButton.setOnClickListener(this);

		adapter = new FeedbackAdapter(this, feedbackList);
		listView.setOnItemClickListener(this);
		listView.setOnItemLongClickListener(this);
		listView.setAdapter(adapter);

		// updateClearButton dereferences clearButton, so this assignment has to come before the
		// first call below.
		clearButton = ActionBarHelper.setupCustomActionBar(this, R.string.label_feedback,
				new FeedbackClickListener(this));
		// Stored feedback for the signed-in user id fills the list, and updateClearButton then
		// reflects whether any came back.
		feedbackList.addAll(DbQueries.loadFeedback(UserSession.getCurrentUserId()));

		updateClearButton();
		showAd();
	}

	// Sends a failed message again, unless it repeats the newest sent or pending one
	void resendFeedback(ChatMessage failedMsg) {
		String message = failedMsg.message;
		boolean canSend;
		if (TextUtils.isEmpty(message)) {
			canSend = false;
		} else if (feedbackList.size() > 0) {
			// The texts are compared only when the newest message has state 1 or 3; any other
			// state, or an empty list, lets the resend through. Example: the newest is "hi" with
			// state 3 and failedMsg carries "hi", so a toast is shown and nothing is sent.
			switch (feedbackList.get(0).state) {
			case 1:
			case 3:
				if (message.equals(feedbackList.get(0).message)) {
					ToastUtil.show(this, R.string.msg_error_feedback_same);
					canSend = false;
					break;
				}
				canSend = true;
				break;
			default:
				canSend = true;
				break;
			}
		} else {
			canSend = true;
		}
		if (canSend) {
			// The failed message is submitted in the same three-argument form that deleteFeedback
			// uses. A fresh copy with a new key and timestamp then replaces it in the list and
			// goes out through addFeedback.
			RequestManager.getInstance().submit(new FeedbackRequestEvent(failedMsg, true, null));
			ChatMessage chatMessage = new ChatMessage();
			chatMessage.message = failedMsg.message;
			chatMessage.username = UserSession.getCurrentUserId();
			chatMessage.key = System.currentTimeMillis();
			chatMessage.date = DateUtils.formatNow("yyyy-MM-dd HH:mm:ss");
			// Removing before addFeedback keeps the failed entry from staying in the list next to
			// its copy; removal by object leaves the list unchanged if the entry is no longer
			// there.
			feedbackList.remove(failedMsg);
			addFeedback(chatMessage);
		}
	}

	/**
	 * The dialog is dismissed whatever the position, and an out-of-range position, such as 3 in a
	 * list of 3, then changes nothing. Otherwise the entry is removed locally, the adapter is
	 * redrawn, a request is submitted for it and the clear button is updated.
	 */
	void deleteFeedback(CustomDialog dialog, int position) {
		dialog.dismiss();
		if (position < feedbackList.size()) {
			ChatMessage chatMessage = feedbackList.get(position);
			feedbackList.remove(position);
			adapter.notifyDataSetChanged();
			RequestManager.getInstance().submit(new FeedbackRequestEvent(chatMessage, true, null));
			updateClearButton();
		}
	}

	/**
	 * Inserting at 0 and then calling setSelection(0) keeps the new message on top and in view;
	 * the callback is built with the activity so the result can be applied to this screen.
	 */
	private void addFeedback(ChatMessage chatMessage) {
		feedbackList.add(0, chatMessage);
		RequestManager.getInstance().submit(new FeedbackRequestEvent(chatMessage, new FeedbackResultCallback(this)));
		adapter.notifyDataSetChanged();
		listView.setSelection(0);

		updateClearButton();
	}

	/**
	 * Relies on clearButton having been set in onCreate; an empty list hides it, and one or more
	 * messages show it.
	 */
	final void updateClearButton() {
		if (feedbackList.size() == 0) {
			clearButton.setVisibility(View.GONE);
		} else {
			clearButton.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_send:
			// The text is trimmed before the checks, so spaces alone count as empty. A
			// 130-character entry with two trailing spaces trims to 128 and passes the length
			// limit, while 129 is refused.
			String feedback = contentInput.getText().toString().trim();
			if (feedback.length() == 0) {
				ToastUtil.show(this, R.string.msg_error_feedback_empty);
			} else if (feedback.length() > 128) {
				ToastUtil.show(this, R.string.msg_error_feedback_too_long);
			} else if (feedbackList.size() > 0 && feedback.equals(feedbackList.get(0).message)) {
				ToastUtil.show(this, R.string.msg_error_feedback_same);
			} else {
				// The input is cleared and the keyboard hidden only on the accepted path, so
				// rejected text stays in the field for editing.
				contentInput.setText("");
				KeyboardUtils.hideKeyboard(this, contentInput);
				ChatMessage chatMessage = new ChatMessage();
				chatMessage.message = feedback;
				chatMessage.username = UserSession.getCurrentUserId();
				chatMessage.key = System.currentTimeMillis();
				chatMessage.date = DateUtils.formatNow("yyyy-MM-dd HH:mm:ss");
				addFeedback(chatMessage);
			}
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		final ChatMessage selectedMsg = feedbackList.get(position);
		// Only messages in state 2 can be deleted by a tap; tapping any other message does
		// nothing.
		if (selectedMsg.state == 2) {
			CustomDialog deleteDialog = new CustomDialog(this, '\0');
			deleteDialog.setMessage(getString(R.string.msg_confirm_delete));
			DeleteConfirmListener deleteConfirmListener = new DeleteConfirmListener(this, deleteDialog, selectedMsg);
			FeedbackCancelListener deleteCancelListener = new FeedbackCancelListener(this, deleteDialog);
			deleteDialog.setPositiveButton(getString(R.string.label_delete), deleteConfirmListener);
			deleteDialog.setNegativeButton(getString(R.string.label_cancel), deleteCancelListener);
			deleteDialog.show();
		}
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		// Every item gets the resend dialog whatever its state; the option listener receives the
		// list position rather than the message itself.
		final CustomDialog resendDialog = new CustomDialog(this, '\0');
		resendDialog.setMessage(getString(R.string.msg_confirm_resend));
		FeedbackOptionListener optionListener = new FeedbackOptionListener(this, resendDialog, position);
		FeedbackDismissListener dismissListener = new FeedbackDismissListener(this, resendDialog);
		resendDialog.setPositiveButton(getString(R.string.label_send), optionListener);
		resendDialog.setNegativeButton(getString(R.string.label_cancel), dismissListener);
		resendDialog.show();
		// The long press is consumed, so lifting the finger delivers no item click as well.
		return true;
	}
}

/*
 * Rows are matched by username and key (_time), so both must be the same for the insert, the
 * status update and a later drop.
 */
package com.telnelor.ilookji.task;

import com.json.helper.JsonUtil;
import com.telnelor.ilookji.ServerChannels;
import com.telnelor.ilookji.ServerUrls;
import com.telnelor.ilookji.db.DbHelper;
import com.telnelor.ilookji.model.ChatMessage;

import org.json.JSONException;

/**
 * Sends one feedback message: it is stored in the feedback table, posted, and its row marked 3 (sent)
 * or 2 (failed). Built with drop set, it only deletes the message's row.
 */
public final class FeedbackRequestEvent extends BaseTask {
	private ChatMessage message;
	private boolean drop;

	public FeedbackRequestEvent(ChatMessage message, ResultCallback callback) {
		this(message, false, callback);
	}

	public FeedbackRequestEvent(ChatMessage message, boolean drop, ResultCallback callback) {
		super(callback);
		this.message = message;
		this.drop = drop;
	}

	@Override
	public final Object doInBackground() {
		if (drop) {
			// Returns null, so the dispatcher reports failure to the callback even when the delete
			// succeeds.
			DbHelper.execute("delete from feedback where _name = ? and _time = ?", message.username, message.key);
			return null;
		}
		// Written with the message's current state before posting, so the row is kept even if the
		// post fails.
		DbHelper.execute("insert into feedback(_name, _message, _date, _status, _time) values (?, ?, ?, ?, ?)",
				message.username, message.message, message.date, message.state, message.key);
		String resp = null;
		try {
			resp = ServerChannels.lookConnection.post(ServerUrls.LOOK_URL + "actilook/?type=268", message.toJson().toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// parseResponse turns a missing or non-JSON reply into null before isSuccess checks it.
		// Only a reply that isSuccess accepts gives state 3.
		message.state = JsonUtil.isSuccess(JsonParser.parseResponse(resp)) ? 3 : 2;
		DbHelper.execute("update feedback set _status = ? where _name = ? and _time = ?", message.state, message.username, message.key);
		return message;
	}
}

/*
 * Receives the loaded message groups. On success it replaces the owner's list contents with the
 * result and refreshes the list state; on failure the old list stays as it was.
 */
package com.telnelor.ilookji.activity.home;

import com.telnelor.ilookji.model.Download;
import com.telnelor.ilookji.task.ResultCallback;

import java.util.ArrayList;

final class MessageLoadCallback extends ResultCallback {
	final MessagePagerData owner;

	MessageLoadCallback(MessagePagerData owner) {
		this.owner = owner;
	}

	@Override
	public final void onResult(boolean success, Object result) {
		if (success) {
			ArrayList<Download> groups = (ArrayList<Download>) result;

			owner.messages.clear();
			owner.messages.addAll(groups);

			MessagePagerData.refreshListState(owner);
		}
	}
}

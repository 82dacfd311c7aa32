/*
 * Reloads the owner's messages whenever it is told the data has changed.
 */
package com.telnelor.ilookji.activity.home;

import com.telnelor.ilookji.adapter.OnDataChangedListener;

final class MessageRefreshListener implements OnDataChangedListener {

	final MessagePagerData owner;

	MessageRefreshListener(MessagePagerData owner) {
		this.owner = owner;
	}

	@Override
	public final void onDataChanged() {
		owner.loadMessages();
	}
}

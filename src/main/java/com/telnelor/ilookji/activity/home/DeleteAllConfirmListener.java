/*
 * Clicking closes the dialog, empties the owner's in-memory message list, deletes every row of the
 * picture and _group tables, and then asks the owner to load its messages again.
 */
package com.telnelor.ilookji.activity.home;

import android.view.View;

import com.telnelor.ilookji.db.DbHelper;
import com.telnelor.ui.CustomDialog;

final class DeleteAllConfirmListener implements View.OnClickListener {

	final MessagePagerData owner;
	final CustomDialog dialog;

	DeleteAllConfirmListener(MessagePagerData owner, CustomDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();

		owner.messages.clear();

		DbHelper.execute("delete from picture");
		DbHelper.execute("delete from _group");
		owner.loadMessages();
	}
}

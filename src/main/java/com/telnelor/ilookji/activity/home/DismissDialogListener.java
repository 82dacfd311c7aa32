/*
 * A click listener that only closes the dialog it was given; the owner it stores is never read
 * here.
 */
package com.telnelor.ilookji.activity.home;

import android.view.View;

import com.telnelor.ui.CustomDialog;

final class DismissDialogListener implements View.OnClickListener {

	final MessagePagerData owner;
	final CustomDialog dialog;

	DismissDialogListener(MessagePagerData owner, CustomDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();
	}

}

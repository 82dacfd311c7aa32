/*
 * Negative button of the favorite delete dialog; it only dismisses the dialog and leaves the list
 * and database unchanged.
 */
package com.telnelor.ilookji.adapter;

import android.view.View;

import com.telnelor.ui.CustomDialog;

final class CancelListener implements View.OnClickListener {

	final FavoriteHolder holder;
	final CustomDialog dialog;

	CancelListener(FavoriteHolder holder, CustomDialog deleteDialog) {
		this.holder = holder;
		this.dialog = deleteDialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();
	}

}

package com.telnelor.ilookji.activity;

import android.view.View;

import com.telnelor.ui.CustomDialog;

/**
 * Click handler that only dismisses the given dialog; the owner reference is stored alongside it
 * but not read here.
 */
final class ActionDismissListener implements View.OnClickListener {
	
	
	final FeedbackClickListener owner;
	
	
	final CustomDialog dialog;
	
	
	ActionDismissListener(FeedbackClickListener owner, CustomDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}
	
	
	@Override
	public final void onClick(View v) {
		dialog.dismiss();
	}
	
}

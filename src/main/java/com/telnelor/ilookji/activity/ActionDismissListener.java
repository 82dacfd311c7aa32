package com.telnelor.ilookji.activity;

import android.view.View;

import com.telnelor.ui.CustomDialog;

/**
 * Click handler that only dismisses the given dialog; the parent reference is stored alongside it
 * but not read here.
 */
final class ActionDismissListener implements View.OnClickListener {
	
	
	final FeedbackClickListener parent;
	
	
	final CustomDialog dialog;
	
	
	ActionDismissListener(FeedbackClickListener parent, CustomDialog dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}
	
	
	@Override
	public final void onClick(View v) {
		dialog.dismiss();
	}
	
}

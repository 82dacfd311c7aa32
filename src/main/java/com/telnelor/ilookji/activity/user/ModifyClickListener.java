/*
 * Forwards any click to ModifyPhoneOrEmailActivity.submit, whichever view was clicked.
 */
package com.telnelor.ilookji.activity.user;

import android.view.View;

final class ModifyClickListener implements View.OnClickListener {

	final ModifyPhoneOrEmailActivity activity;

	ModifyClickListener(ModifyPhoneOrEmailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.submit();
	}

}

/*
 * On any click, opens RegisterActivity from the login screen and then submits an EventReportTask
 * with the REGISTER request code.
 */
package com.telnelor.ilookji.activity.user;

import android.view.View;

import com.telnelor.ilookji.task.EventReportTask;
import com.telnelor.ilookji.util.RequestCodes;

final class RegisterClickListener implements View.OnClickListener {

	final LoginActivity loginActivity;

	RegisterClickListener(LoginActivity loginActivity) {
		this.loginActivity = loginActivity;
	}

	@Override
	public final void onClick(View v) {
		RegisterActivity.start(loginActivity);
		EventReportTask.submit(RequestCodes.REGISTER);
	}

}

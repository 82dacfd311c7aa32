/*
 * Handles a login request's result for LoginActivity, and it always hides the loading indicator
 * first. A ready UserInfo is saved to UserSession, status (1, 6) is sent through RemoteSender and
 * the activity finishes. A failed request or an unready UserInfo shows the login-failed toast
 * instead.
 */
package com.telnelor.ilookji.activity.user;

import com.telnelor.ilookji.R;
import com.telnelor.ilookji.UserSession;
import com.telnelor.ilookji.model.UserInfo;
import com.telnelor.ilookji.notify.RemoteSender;
import com.telnelor.ilookji.task.ResultCallback;
import com.telnelor.util.ToastUtil;

final class LoginCallback extends ResultCallback {

	final LoginActivity loginActivity;

	LoginCallback(LoginActivity loginActivity) {
		this.loginActivity = loginActivity;
	}

	@Override
	public final void onResult(boolean success, Object result) {
		loginActivity.hideLoading();
		UserInfo info;
		if (success) {
			info = (UserInfo) result;
			// A successful request can still return an unready UserInfo; its toast text comes from
			// info.getText given the login-failed string id.
			if (info.ready) {
				UserSession.saveUser(info);
				// These are the same type and flags numbers that RegisterActivity.onRemote checks
				// before it finishes itself.
				RemoteSender.sendStatus(1, 6);
				loginActivity.finish();
			} else {
				ToastUtil.show(loginActivity, info.getText(R.string.tips_login_failed));
			}
		} else {
			ToastUtil.show(loginActivity, R.string.tips_login_failed);
		}
	}

}

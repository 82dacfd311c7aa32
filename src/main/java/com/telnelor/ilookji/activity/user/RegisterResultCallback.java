/*
 * Handles the register request result: loading is hidden first, then a ready UserInfo is saved to
 * the session, status (1, 6) is sent and RegisterActivity finishes. A failed request, or an
 * unready UserInfo whose text comes from info.getText, shows the login-failed toast.
 */
package com.telnelor.ilookji.activity.user;

import com.telnelor.ilookji.R;
import com.telnelor.ilookji.UserSession;
import com.telnelor.ilookji.model.UserInfo;
import com.telnelor.ilookji.notify.RemoteSender;
import com.telnelor.ilookji.task.ResultCallback;
import com.telnelor.util.ToastUtil;

final class RegisterResultCallback extends ResultCallback {

	final RegisterActivity activity;

	RegisterResultCallback(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(boolean success, Object result) {
		activity.hideLoading();
		UserInfo info;
		if (success) {
			info = (UserInfo) result;
			if (info.ready) {
				UserSession.saveUser(info);
				RemoteSender.sendStatus(1, 6);
				activity.finish();
			} else {
				ToastUtil.show(activity, info.getText(R.string.tips_login_failed));
			}
		} else {
			ToastUtil.show(activity, R.string.tips_login_failed);
		}
	}

}

/*
 * Handles the result of a phone or email bind request for ModifyPhoneOrEmailActivity. A ready
 * UserInfo is saved to the session, status (1, 6) is sent, a bind-success toast is shown and the
 * activity finishes. A failed request, or an unready UserInfo whose text comes from info.getText,
 * shows the bind-fail toast.
 */
package com.telnelor.ilookji.activity.user;

import com.telnelor.ilookji.R;
import com.telnelor.ilookji.UserSession;
import com.telnelor.ilookji.model.UserInfo;
import com.telnelor.ilookji.notify.RemoteSender;
import com.telnelor.ilookji.task.ResultCallback;
import com.telnelor.util.ToastUtil;

final class ModifyResultCallback extends ResultCallback {

	final ModifyPhoneOrEmailActivity activity;

	ModifyResultCallback(ModifyPhoneOrEmailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(boolean success, Object result) {
		UserInfo info;
		if (success) {
			info = (UserInfo) result;
			if (info.ready) {
				UserSession.saveUser(info);
				RemoteSender.sendStatus(1, 6);
				ToastUtil.show(activity, R.string.tips_bind_success);
				activity.finish();
			} else {
				ToastUtil.show(activity, info.getText(R.string.tips_bind_fail));
			}
		} else {
			ToastUtil.show(activity, R.string.tips_bind_fail);
		}
	}

}

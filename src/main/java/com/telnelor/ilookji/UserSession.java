/*
 * Tracks the signed-in user and saves it through PreferenceStore. Without a user, the id falls
 * back to a hash of the device's soft-info string, computed once and cached.
 */
package com.telnelor.ilookji;

import android.text.TextUtils;

import com.telnelor.ilookji.model.UserInfo;
import com.telnelor.ilookji.notify.RemoteSender;
import com.telnelor.util.HashUtil;

import org.json.JSONException;

public final class UserSession {
	public static UserInfo currentUser;

	public static String getUserId() {
		if (TextUtils.isEmpty(cachedUserId)) {
			cachedUserId = HashUtil.hash(DeviceInfo.getSoftInfo());
		}
		return cachedUserId;
	}

	public static final void saveUser(UserInfo user) {
		try {
			if (user == null) {
				// An empty value removes "user_id", so the next start restores no user.
				PreferenceStore.putString("user_id", "");
			} else {
				PreferenceStore.putString("user_id", user.name);
				try {
					PreferenceStore.putString(user.name, user.toJson()
							.toString());
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			currentUser = user;
		} finally {
			// In finally, so the status is sent even if saving throws.
			RemoteSender.sendStatus(1, 5);
		}
	}
	
	/**
	 * Returns the current user's id, or the device-derived id when no user
	 * is set.
	 * 
	 * @return User id.
	 */
	public static String getCurrentUserId() {
		UserInfo user = currentUser;
		return (user != null) ? user.name : getUserId();
	}

	private static String cachedUserId;
}

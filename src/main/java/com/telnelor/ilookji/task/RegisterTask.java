/*
 * Registers an account by posting username, email and password as JSON to the look server. On
 * success the reply data is parsed into a UserInfo. Otherwise a new UserInfo with ready set to
 * false holds the server's message in localText. Either object is returned from doInBackground to
 * the callback.
 */
package com.telnelor.ilookji.task;

import com.json.helper.JsonUtil;
import com.telnelor.ilookji.ServerChannels;
import com.telnelor.ilookji.ServerUrls;
import com.telnelor.ilookji.model.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

public final class RegisterTask extends BaseTask {
	private String username;
	private String email;
	private String password;

	public RegisterTask(String username, String email, String password,TaskCallback callback) {
		super(callback);
		this.username = username;
		this.email = email;
		this.password = password;
	}

	private UserInfo register() {
		JSONObject content = new JSONObject();
		try {
			content.put("username", username);
			content.put("email", email);
			content.put("password", password);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		UserInfo info = null;
		String url = ServerUrls.LOOK_URL + "actilook/?type=263";
		String resp = ServerChannels.lookConnection.post(url, content.toString());
		JSONObject json = JsonParser.parseResponse(resp);
		if (JsonUtil.isSuccess(json)) {
			info = UserInfo.parse(UserInfo.class,	JsonUtil.getData(json));
		} else {
			// A failed registration yields this object, so callers check ready rather than testing
			// for null.
			info = new UserInfo();
			info.ready = false;
			info.localText = JsonUtil.getMessage(json);
		}

		return info;
	}

	@Override
	public final Object doInBackground() {
		return register();
	}

}

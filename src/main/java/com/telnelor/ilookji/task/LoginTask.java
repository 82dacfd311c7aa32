/*
 * Logs a user in by posting username and password as JSON to the look server, then turns the reply
 * into a UserInfo. On success it is parsed from the response data. Otherwise a new UserInfo with
 * ready set to false carries the server's message in localText. The result goes back from
 * doInBackground to the callback.
 */
package com.telnelor.ilookji.task;

import com.json.helper.JsonUtil;
import com.telnelor.ilookji.ServerChannels;
import com.telnelor.ilookji.ServerUrls;
import com.telnelor.ilookji.model.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

public final class LoginTask extends BaseTask {
	private String username;
	private String password;

	public LoginTask(String username, String password,TaskCallback callback) {
		super(callback);
		this.username = username;
		this.password = password;
	}

	private UserInfo login() {
		JSONObject content = new JSONObject();
		try {
			content.put("username", username);
			content.put("password", password);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		UserInfo info = null;
		String url = ServerUrls.LOOK_URL + "actilook/?type=262";
		String resp = ServerChannels.lookConnection.post(url,content.toString());
		JSONObject json = JsonParser.parseResponse(resp);
		if (JsonUtil.isSuccess(json)) {
			info = UserInfo.parse(UserInfo.class,	JsonUtil.getData(json));
		} else {
			info = new UserInfo();
			info.ready = false;
			info.localText = JsonUtil.getMessage(json);
		}

		return info;
	}
	
	@Override
	public final Object doInBackground() {
		return login();
	}
}

/*
 * Sends a ProfileUpdate as JSON to the look server and returns a UserInfo. On success it is parsed
 * from the reply data. Otherwise a new UserInfo with ready set to false carries the server's
 * message in localText.
 */
package com.telnelor.ilookji.task;

import com.json.helper.JsonUtil;
import com.telnelor.ilookji.ServerChannels;
import com.telnelor.ilookji.ServerUrls;
import com.telnelor.ilookji.model.ProfileUpdate;
import com.telnelor.ilookji.model.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

public final class QueryTask extends BaseTask {
	private ProfileUpdate query;

	public QueryTask(ProfileUpdate query,TaskCallback callback) {
		super(callback);
		this.query = query;
	}

	private UserInfo query() {
		UserInfo info = null;
		String url = ServerUrls.LOOK_URL + "actilook/?type=200001";
		String resp = null;
		try {
			resp = ServerChannels.lookConnection.post(url,query.toJson().toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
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
		return query();
	}

}

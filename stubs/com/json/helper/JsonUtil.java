// Stand-in for the outside helper com.json.helper.JsonUtil (no registry serves it), written from its
// callers in com.telnelor.ilookji. It reads the server's reply envelope
// {"code": 0, "message": "...", "data": ...}; every method accepts null.
package com.json.helper;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonUtil {

	public static boolean isSuccess(JSONObject json) {
		return json != null && json.optInt("code", -1) == 0;
	}

	public static JSONObject getData(JSONObject json) {
		return json == null ? null : json.optJSONObject("data");
	}

	public static JSONArray getArray(JSONObject json) {
		return json == null ? null : json.optJSONArray("data");
	}

	public static String getMessage(JSONObject json) {
		return json == null ? null : json.optString("message", null);
	}
}

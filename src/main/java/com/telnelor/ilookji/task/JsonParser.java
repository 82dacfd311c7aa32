package com.telnelor.ilookji.task;

import com.telnelor.common.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonParser {
	/**
	 * Null for a null reply or one that is not a JSON object.
	 */
	public static JSONObject parseResponse(String response) {
		try {
			return parseObject(response);
		} catch (ApiException e) {
			return null;
		}
	}

	public static JSONObject parseObject(String response) throws ApiException {
		if (response == null) {
			throw new ApiException("no reply");
		}
		try {
			return new JSONObject(response);
		} catch (JSONException e) {
			throw new ApiException("not a JSON object: " + response);
		}
	}
}

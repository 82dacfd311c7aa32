/*
 * Posts the cover's id and the current user's id to the favourite endpoint and returns the raw
 * reply text. With no callback, the dispatcher runs it and discards the result, so failures go
 * unreported.
 */
package com.telnelor.ilookji.task;

import com.telnelor.ilookji.ServerChannels;
import com.telnelor.ilookji.ServerUrls;
import com.telnelor.ilookji.UserSession;
import com.telnelor.ilookji.model.Picture;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Favourites a cover on the server for the current user.
 */
public final class FavoriteRequest extends BaseTask {
	private Picture cover;

	public FavoriteRequest(Picture cover) {
		super(null);
		this.cover = cover;
	}

	@Override
	public final Object doInBackground() {
		JSONObject content = new JSONObject();
		try {
			content.put("id", cover.id);
			content.put("username", UserSession.getCurrentUserId());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return ServerChannels.lookConnection.post(ServerUrls.LOOK_URL + "actilook/?type=264", content.toString());
	}
}

/*
 * Gets the category list from the local table or from the server, and the one-argument constructor
 * reads locally. The server path parses the reply's array into Album objects and saves them before
 * returning. A missing or non-JSON reply throws ApiException before anything is saved.
 */
package com.telnelor.ilookji.request.task;

import com.json.helper.JsonUtil;
import com.telnelor.common.ApiException;
import com.telnelor.ilookji.ServerChannels;
import com.telnelor.ilookji.ServerUrls;
import com.telnelor.ilookji.db.DbQueries;
import com.telnelor.ilookji.model.Album;
import com.telnelor.ilookji.model.JsonModel;
import com.telnelor.ilookji.task.BaseTask;
import com.telnelor.ilookji.task.JsonParser;
import com.telnelor.ilookji.task.ResultCallback;

import java.util.ArrayList;

/**
 * The category list: the one saved in the category table, or, built with local false, the server's,
 * which then replaces the saved one.
 */
public final class AlbumListRequest extends BaseTask {
	private boolean local;

	public AlbumListRequest(ResultCallback callback) {
		this(callback, true);
	}

	public AlbumListRequest(ResultCallback callback, boolean local) {
		super(callback);
		this.local = local;
	}

	@Override
	public final Object doInBackground() throws ApiException {
		// The dispatcher treats any non-null return as success, so an empty list from either path
		// still reaches the callback with success true.
		if (local) {
			return DbQueries.loadCategories();
		}
		String resp = ServerChannels.lookConnection.post(ServerUrls.LOOK_URL + "actilook/?type=257", null);
		ArrayList<Album> albums = new ArrayList<Album>();
		JsonModel.parseList(JsonUtil.getArray(JsonParser.parseObject(resp)), albums, Album.class);
		DbQueries.saveCategories(albums);
		return albums;
	}
}

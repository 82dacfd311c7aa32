/*
 * Posts the type and page number as JSON to the cover endpoint, then builds a CoverListResponse
 * from the reply's data object and parses its items into Picture objects. parseObject throws
 * ApiException when there is no reply or it is not JSON. A reply that is not a success, or has no
 * data, gives null, which the dispatcher reports to the callback as failure.
 */
package com.telnelor.ilookji.net.task;

import com.json.helper.JsonUtil;
import com.telnelor.common.ApiException;
import com.telnelor.ilookji.ServerChannels;
import com.telnelor.ilookji.ServerUrls;
import com.telnelor.ilookji.model.JsonModel;
import com.telnelor.ilookji.model.Picture;
import com.telnelor.ilookji.task.BaseTask;
import com.telnelor.ilookji.task.CoverListResponse;
import com.telnelor.ilookji.task.JsonParser;
import com.telnelor.ilookji.task.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One page of covers: of a category when type is the category's type, of a sorted list when type is
 * a sort index (102 recommended).
 */
public final class CoverListRequest extends BaseTask {
	private int page;
	private int type;

	public CoverListRequest(int page, int type, ResultCallback callback) {
		super(callback);
		this.page = page;
		this.type = type;
	}

	@Override
	public final Object doInBackground() throws ApiException {
		JSONObject content = new JSONObject();
		try {
			content.put("type", type);
			content.put("page", page);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		String url = ServerUrls.LOOK_URL + "actilook/?type=258";
		JSONObject json = JsonParser.parseObject(ServerChannels.lookConnection.post(url, content.toString()));
		JSONObject data = JsonUtil.getData(json);
		if (!JsonUtil.isSuccess(json) || data == null) {
			return null;
		}
		CoverListResponse response = new CoverListResponse();
		// Falls back to the requested page when the reply omits it. page_size and total default to
		// 0, and has_more defaults to false.
		response.page = data.optInt("page", page);
		response.pageSize = data.optInt("page_size");
		response.total = data.optInt("total");
		response.hasMore = data.optBoolean("has_more");
		JsonModel.parseList(data.optJSONArray("items"), response.items, Picture.class);
		return response;
	}
}

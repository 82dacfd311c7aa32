/*
 * Posts a favor report for a picture at most once per id and parent pair. A KeyValueStore entry
 * marks each pair already reported, and it is written only when the server reply parses as
 * success. A failed or unparsable reply leaves the entry empty, so a later task for the same pair
 * sends again.
 */
package com.telnelor.ilookji.task;

import android.text.TextUtils;

import com.json.helper.JsonUtil;
import com.telnelor.common.ApiException;
import com.telnelor.ilookji.ServerChannels;
import com.telnelor.ilookji.ServerUrls;
import com.telnelor.ilookji.db.KeyValueStore;
import com.telnelor.ilookji.model.CategoryPicture;
import com.telnelor.util.Logger;

import org.json.JSONObject;

public final class FavorReportTask extends BaseTask {
	private CategoryPicture picture;

	public FavorReportTask(CategoryPicture picture) {
		super(null);
		this.picture = picture;
	}

	@Override
	public final Object doInBackground() throws ApiException {
		// For example, id 12 with parentId 3 gives "favor_12_3"; any non-empty stored value skips
		// the request.
		String key = "favor_" + picture.id + "_" + picture.parentId;
		if (TextUtils.isEmpty(KeyValueStore.getValue(key))) {
			String url = String.format(ServerUrls.LOOK_URL + "actilook/?type=266&pic_id=%s&p_id=%s",
					String.valueOf(picture.id), String.valueOf(picture.parentId));
			String resp = ServerChannels.lookConnection.post(url, null);
			Logger.debug("PictureReportTaskInfo", "doInBackground-response:" + resp);
			JSONObject json = JsonParser.parseObject(resp);
			if (JsonUtil.isSuccess(json)) {
				KeyValueStore.putValue(key, String.valueOf(picture.id));
			}
		}
		return null;
	}

}

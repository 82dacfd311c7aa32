/*
 * Loads the list of promoted apps. It fetches from the server until a call succeeds that day, and
 * after that it reads a copy kept in the key-value store. The raw JSON response, not the parsed
 * list, is cached, together with a yyyyMMdd day string in preferences. Both keys are written only
 * when the server reports success. doInBackground returns the parsed list, or null on any failure,
 * to the callback given at construction.
 */
package com.telnelor.ilookji.moreapps;

import com.json.helper.JsonUtil;
import com.telnelor.common.ApiException;
import com.telnelor.ilookji.PreferenceStore;
import com.telnelor.ilookji.ServerChannels;
import com.telnelor.ilookji.ServerUrls;
import com.telnelor.ilookji.db.KeyValueStore;
import com.telnelor.ilookji.model.ClientInfo;
import com.telnelor.ilookji.task.BaseTask;
import com.telnelor.ilookji.task.JsonParser;
import com.telnelor.ilookji.task.TaskCallback;
import com.telnelor.ilookji.moreapps.model.MoreAppInfo;
import com.telnelor.util.DateUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MoreAppListTask extends BaseTask {

    public MoreAppListTask(TaskCallback callback) {
        super(callback);
    }

    /**
     * Returns null rather than an empty list when the answer is not a success or has no array, so
     * callers must tell "no data" apart from "zero apps".
     */
    private static ArrayList<MoreAppInfo> parseList(String response) throws ApiException{
        JSONObject json = JsonParser.parseObject(response);
        if (!JsonUtil.isSuccess(json)) {
            return null;
        }
        JSONArray data = JsonUtil.getArray(json);
        if (data == null) {
            return null;
        }
        ArrayList<MoreAppInfo> result = new ArrayList<MoreAppInfo>();
        MoreAppInfo.parseList(data, result, MoreAppInfo.class);
        return result;
    }

    private static ArrayList<MoreAppInfo> fetchList() {
        try {
            String lastDate = PreferenceStore.getString("more_app_info_date");
            String dateNow = DateUtils.formatNow("yyyyMMdd");
            // Comparing day strings means the cached list expires when the formatted day changes,
            // not 24 hours after the fetch.
            boolean todayChecked = dateNow.equals(lastDate);
            if (todayChecked) {
                String response = KeyValueStore.getValue("more_app_info");
                return parseList(response);
            }
            ClientInfo info = new ClientInfo();
            String request = info.toJson().toString();
            String response = null;
            try {
                response = ServerChannels.HttpClient.post(ServerUrls.GAME_URL + "actg2/?type=201", request);
            } catch (ApiException e) {
                // no reply: read as a failure answer, so the kept list is shown
                e.printStackTrace();
            }
            JSONObject json = JsonParser.parseResponse(response);
            boolean success = JsonUtil.isSuccess(json);
            // On failure the fresh response is replaced by the cached one, so the last good list
            // is still shown. The date is left unchanged, so the next call tries the server again.
            if (success) {
                KeyValueStore.putValue("more_app_info", response);
                PreferenceStore.putString("more_app_info_date", dateNow);
            } else {
                response = KeyValueStore.getValue("more_app_info");
            }
            return parseList(response);
        } catch (ApiException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public final Object doInBackground() {
        return fetchList();
    }
}

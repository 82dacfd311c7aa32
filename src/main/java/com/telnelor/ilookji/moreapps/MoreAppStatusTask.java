/*
 * Keeps the server's more-apps status flag. loadStatus reads the cached copy, and updateLastCheck
 * throttles background refreshes to one per 30 minutes in this process. The task posts the local
 * status to the server and may cache the answer. A day string in preferences limits the server
 * call to once per day. It is written only when the answer says ads are open, so a closed answer
 * is asked again on later checks.
 */
package com.telnelor.ilookji.moreapps;

import android.text.TextUtils;

import com.json.helper.JsonUtil;
import com.telnelor.common.ApiException;
import com.telnelor.ilookji.PreferenceStore;
import com.telnelor.ilookji.ServerChannels;
import com.telnelor.ilookji.ServerUrls;
import com.telnelor.ilookji.db.KeyValueStore;
import com.telnelor.ilookji.task.BaseTask;
import com.telnelor.ilookji.task.JsonParser;
import com.telnelor.ilookji.task.RequestManager;
import com.telnelor.ilookji.moreapps.model.MoreAppStatus;
import com.telnelor.util.DateUtils;

import org.json.JSONObject;

public final class MoreAppStatusTask extends BaseTask {

    /**
     * Starts at -1 so the first updateLastCheck call always passes the interval test.
     */
    private static long lastCheckTime = -1;

    /**
     * 1800000 ms is 30 minutes.
     */
    private static long minCheckInterval = 1800000L;

    private static MoreAppStatus parseStatus(String response) throws ApiException{
        JSONObject json = JsonParser.parseObject(response);
        boolean success = JsonUtil.isSuccess(json);
        if (!success) {
            return null;
        }
        JSONObject data = JsonUtil.getData(json);
        return MoreAppStatus.parse(MoreAppStatus.class, data);
    }

    /**
     * Never returns null. A missing, unreadable or unsuccessful cached answer falls back to a new
     * MoreAppStatus with adOpen 0.
     */
    public static MoreAppStatus loadStatus() {
        MoreAppStatus status = null;
        try {
            String response = KeyValueStore.getValue("more_app_status");
            if (!TextUtils.isEmpty(response)) {
                status = parseStatus(response);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (status == null) {
            status = new MoreAppStatus();
        }
        return status;
    }

    public static void updateLastCheck() {
        long now = System.currentTimeMillis();
        // Math.abs also lets a check through when the clock moved back by 30 minutes or more. The
        // time is stamped before the task runs, so a failed fetch still blocks new tasks for the
        // whole interval.
        if (Math.abs(now - lastCheckTime) >= minCheckInterval) {
            lastCheckTime = now;
            RequestManager.getInstance().submit(new MoreAppStatusTask());
        }
    }

    private static MoreAppStatus fetchStatus() {
        MoreAppStatus status = null;
        try {
            String lastDate = PreferenceStore.getString("more_app_status_date");
            String dateNow = DateUtils.formatNow("yyyyMMdd");
            boolean todayChecked = dateNow.equals(lastDate);
            if (todayChecked) {
                // Returns null, not the cached status, once today's check has been stored.
                return null;
            }
            // The body sent is the cached status JSON, so the server receives the last ad_open
            // value this device stored.
            String localStatus = loadStatus().toJson().toString();
            String response = ServerChannels.HttpClient.post(ServerUrls.GAME_URL + "actg2/?type=301", localStatus);
            status = parseStatus(response);
            if (status != null && status.isAdOpen()) {
                KeyValueStore.putValue("more_app_status", response);
                PreferenceStore.putString("more_app_status_date", dateNow);
            }
            return status;
        } catch (ApiException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public final Object doInBackground() {
        return fetchStatus();
    }

    protected MoreAppStatusTask() {
        super(null);
    }
}

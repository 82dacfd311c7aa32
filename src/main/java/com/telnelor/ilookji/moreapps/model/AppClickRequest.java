/*
 * Extends the client info JSON with the clicked app's id and a device key, forming the body that
 * ClickReportTask posts.
 */
package com.telnelor.ilookji.moreapps.model;

import com.telnelor.ilookji.DeviceInfo;
import com.telnelor.ilookji.model.ClientInfo;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppClickRequest extends ClientInfo {

    private int appId;

    private String phoneInfo;

    @Override
    public final JSONObject toJson() throws JSONException {
        JSONObject json = super.toJson();
        json.put("app_id", this.appId);
        json.put("phone_info", this.phoneInfo);
        return json;
    }

    public final void setAppId(int appId) {
        this.appId = appId;
        // Setting the app id also captures the device key, so this setter is the only call needed
        // before toJson.
        this.phoneInfo = DeviceInfo.getDeviceKey();
    }

    @Override
    public final void fromJson(JSONObject json) {
        super.fromJson(json);
        this.appId = json.optInt("app_id");
        this.phoneInfo = json.optString("phone_info");
    }

}

package com.telnelor.ilookji.model;

import org.json.JSONObject;

public class VersionInfo extends JsonModel {
    private static final long serialVersionUID = -7852103188486445427L;

    public int versionCode;

    public String versionName;

    public String updateInfo;

    public String tipInfo;

    /**
     * Missing keys give versionCode 0 and empty strings elsewhere. Key names are read from
     * VersionKeys at each parse.
     */
    @Override
    protected final void fromJson(JSONObject json) {
        versionCode = json.optInt(VersionKeys.versionCodeKey);
        versionName = json.optString(VersionKeys.tipInfoKey);
        tipInfo = json.optString(VersionKeys.updateInfoKey);
        updateInfo = json.optString(VersionKeys.downloadUrlKey);
    }
}

/*
 * Version update information read from JSON under key names taken from VersionKeys.
 */
package com.telnelor.ilookji.model;

import org.json.JSONObject;

public class VersionInfo extends JsonModel {
    private static final long serialVersionUID = -7852103188486445427L;

    public int versionCode;

    public String versionName;

    public String updateNote;

    public String currentNote;

    public String downloadUrl;

    @Override
    protected final void fromJson(JSONObject json) {
        // The key names are read from VersionKeys' static fields on each call, so reassigning one
        // changes later parses. Missing keys give 0 or an empty string.
        versionCode = json.optInt(VersionKeys.versionCodeKey);
        versionName = json.optString(VersionKeys.versionNameKey);
        updateNote = json.optString(VersionKeys.updateInfoKey);
        currentNote = json.optString(VersionKeys.tipInfoKey);
        downloadUrl = json.optString(VersionKeys.downloadUrlKey);
    }
}

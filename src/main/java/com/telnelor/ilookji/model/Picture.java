/*
 * Picture record read from JSON, with helpers that test its url and split it at the first
 * underscore.
 */
package com.telnelor.ilookji.model;

import android.text.TextUtils;

import org.json.JSONObject;

public class Picture extends JsonModel {
    private static final long serialVersionUID = -1165852510612576438L;

    public int id;

    public String url;
    public String name;
    public String urlId;

    public int type;

    public int width;
    public int height;

    public long time;

    @Override
    protected void fromJson(JSONObject json) {
        id = json.optInt("id");
        name = json.optString("name");
        url = json.optString("url");
        urlId = json.optString("url_id");
        width = json.optInt("width");
        height = json.optInt("height");
        time = json.optLong("time");
        type = json.optInt("type");
    }

    public final boolean isTelegram() {
        // True only for a non-empty url starting with tg. A null or empty url gives false.
        return TextUtils.isEmpty(url) ? false : url.startsWith("tg");
    }

    public final String getIdPart() {
        // For ab_12_3 the index is 2 and the result is 12_3. With no underscore the index is -1
        // and the whole url is returned.
        int index = url.indexOf("_");
        return url.substring(index + 1);
    }

    public final String getPrefix() {
        // For ab_12_3 this returns ab. With no underscore, substring(0, -1) throws
        // StringIndexOutOfBoundsException.
        int index = url.indexOf("_");
        return url.substring(0, index);
    }
}

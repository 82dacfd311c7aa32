/*
 * Holds one promoted app parsed from a server JSON object. Each field is read with optInt or
 * optString, so a missing key gives 0 or an empty string instead of an exception.
 */
package com.telnelor.ilookji.moreapps.model;

import com.telnelor.ilookji.model.JsonModel;

import java.util.ArrayList;

import org.json.JSONObject;

public class MoreAppInfo extends JsonModel {

    private static final long serialVersionUID = 6196448852630621843L;
    public int appId;

    public String iconId;

    public String packageName;

    //标题
    public String appName;
    //app的一句话描述
    public String describe;
    //封面id,用逗号隔开
    public String coverIds;
    //app的完整描述
    public String introduce;
    //包大小
    public String appSize;
    //版本信息
    public String versionName;
    //应用下载地址
    public String downloadUrl;
    //控制是否显示图片列表
    public int coversShow;
    public ArrayList<String> covers = new ArrayList<String>();


    @Override
    protected final void fromJson(JSONObject json) {
        this.appId = json.optInt("app_id");
        this.iconId = json.optString("icon_id");
        this.packageName = json.optString("package_name");
        this.appName = json.optString("app_name");
        this.describe = json.optString("describe");
        this.coverIds = json.optString("cover_ids");
        this.introduce = json.optString("introduce");
        this.appSize = json.optString("app_size");
        this.versionName = json.optString("version_name");
        this.downloadUrl = json.optString("download_url");
        this.coversShow = json.optInt("covers_show");
        // Splits the comma-separated ids into covers, trimming each one and dropping blanks. For
        // example " a, ,b" gives [a, b].
        if (this.coverIds != null) {
            String[] array = this.coverIds.split(",");
            for (String cover : array) {
                if (cover != null) {
                    cover = cover.trim();
                    if (cover.length() != 0) {
                        this.covers.add(cover);
                    }
                }
            }
        }
    }


    /**
     * Any positive covers_show turns the cover strip on; 0, which is also what a missing key
     * gives, turns it off.
     */
    public final boolean isCoversShown() {
        return this.coversShow > 0;
    }
}

/*
 * Client description sent as JSON: the app's version code, channel and SDK level, plus a game id
 * and a coins type.
 */
package com.telnelor.ilookji.model;

import com.telnelor.ilookji.ShareApplication;

import org.json.JSONException;
import org.json.JSONObject;

public class ClientInfo extends JsonModel {
    private static final long serialVersionUID = 5143761113553765295L;

    public int vCode;
    public int channel;
    public int sdkApi;
    public int gameId;
    public int coinsType;

    /**
     * Defaults are copied from ShareApplication's static fields as they stand when the object is
     * built, and gameId and coinsType are fixed.
     */
    public ClientInfo() {
        vCode = ShareApplication.versionCode;
        channel = ShareApplication.channel;
        sdkApi = ShareApplication.sdkVersion;
        gameId = 700;
        coinsType=0;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("v_code", vCode);
        json.put("channel", channel);
        json.put("sdk_api", sdkApi);
        json.put("game_id", gameId);
        json.put("coins_type", coinsType);
        return json;
    }

    @Override
    public void fromJson(JSONObject json) {
        vCode =json.optInt("v_code");
        channel=json.optInt("channel");
        sdkApi=json.optInt("sdk_api");
        gameId=json.optInt("game_id");
        coinsType=json.optInt("coins_type");
    }
}

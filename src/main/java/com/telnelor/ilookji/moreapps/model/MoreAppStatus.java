/*
 * Adds an ad_open flag to the client info sent to and read from the server. isAdOpen treats any
 * positive value as open, and a missing key reads as 0, which is closed.
 */
package com.telnelor.ilookji.moreapps.model;

import com.telnelor.ilookji.model.ClientInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class MoreAppStatus extends ClientInfo {

    private static final long serialVersionUID = 8832353135402106579L;

    public int adOpen = 0;

    @Override
    public final JSONObject toJson() throws JSONException{
        JSONObject json = super.toJson();
        json.put("ad_open", this.adOpen);
        return json;
    }

    @Override
    public final void fromJson(JSONObject json) {
        super.fromJson(json);
        this.adOpen = json.optInt("ad_open");
    }

    public final boolean isAdOpen() {
        return this.adOpen > 0;
    }
}

/*
 * Pair of type and id, written and read under the same two JSON keys.
 */
package com.telnelor.ilookji.model;

import org.json.JSONException;
import org.json.JSONObject;

public final class ItemRef extends JsonModel {
    private static final long serialVersionUID = 501148087730801103L;

    public int type;

    public int id;

    public final JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("type", type);
        json.put("id", id);
        return json;
    }

    @Override
    protected final void fromJson(JSONObject json) throws JSONException {
        // getInt throws JSONException on a missing or non-numeric key. JsonModel.parse catches it
        // and still returns the instance, with the unread fields left at 0.
        type = json.getInt("type");
        id = json.getInt("id");
    }
}

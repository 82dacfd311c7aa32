/*
 * Typed string value that can be copied and converted to and from JSON under the keys type and
 * value.
 */
package com.telnelor.ilookji.model;

import org.json.JSONException;
import org.json.JSONObject;

public final class KeyValue extends JsonModel {
    private static final long serialVersionUID = 6139415763249136508L;

    public int type;

    public String value;

    /**
     * This is the only constructor and it takes an argument, so JsonModel.parse's newInstance
     * fails for this class and returns null.
     */
    public KeyValue(int type) {
        this.type = type;
    }

    public final KeyValue copy() {
        KeyValue copy = new KeyValue(this.type);
        copy.value = this.value;
        return copy;
    }

    @Override
    protected final void fromJson(JSONObject json) {
        type = json.optInt("type");
        // A missing value key gives an empty string, not null.
        value = json.optString("value");
    }

    public final JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("type", type);
        json.put("value", value);
        return json;
    }
}

/*
 * Chat message read from JSON and written back with only its text and username, so key is received
 * but never sent.
 */
package com.telnelor.ilookji.model;

import org.json.JSONException;
import org.json.JSONObject;

public final class ChatMessage extends JsonModel {
    private static final long serialVersionUID = -4147063958293108845L;

    public String message;

    public long key;

    public String username;

    /**
     * Transient fields skip Java serialization, and field initializers do not run on
     * deserialization, so a deserialized message has state 0, not 1.
     */
    public transient int state = 1;

    public transient String tag;

    public transient String date;

    public final JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("message", message);
        json.put("username", username);
        return json;
    }

    @Override
    protected final void fromJson(JSONObject json) {
        message = json.optString("message");
        key = json.optLong("key");
        username = json.optString("username");
    }
}

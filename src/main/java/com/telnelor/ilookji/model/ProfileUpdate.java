/*
 * Profile change request carrying user id, passwords, contact fields, coins and a modify type. It
 * is written and read under matching JSON keys.
 */
package com.telnelor.ilookji.model;

import org.json.JSONException;
import org.json.JSONObject;

public final class ProfileUpdate extends JsonModel {
    private static final long serialVersionUID = -1396288559005993159L;
    public String userId;

    public String email;

    public String passwd;

    public String newPasswd;

    public String phone;

    public String nickname;

    public int coins;

    public int modifyType;

    public final JSONObject toJson() throws JSONException {
        // JSONObject.put with a null value removes the key, so unset string fields are left out of
        // the output instead of being sent as null.
        JSONObject json = new JSONObject();
        json.put("userid", userId);
        json.put("email", email);
        json.put("passwd", passwd);
        json.put("new_passwd", newPasswd);
        json.put("nickname", nickname);
        json.put("phone", phone);
        json.put("coins", coins);
        json.put("modifytype", modifyType);
        return json;
    }

    @Override
    protected final void fromJson(JSONObject json) {
        // Missing string keys become empty strings, not null, so a parsed object written back out
        // includes every key.
        userId = json.optString("userid");
        email = json.optString("email");
        passwd = json.optString("passwd");
        newPasswd = json.optString("new_passwd");
        phone = json.optString("phone");
        nickname = json.optString("nickname");
        coins = json.optInt("coins");
        modifyType = json.optInt("modifytype");
    }
}

/*
 * User account model exchanged as JSON, with a VIP check and a display text that falls back to a
 * string resource. toJson and fromJson share the same nine keys, but put drops null strings and
 * optString reads missing keys back as empty strings.
 */
package com.telnelor.ilookji.model;

import android.text.TextUtils;

import com.telnelor.ilookji.ShareApplication;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo extends JsonModel {
    private static final long serialVersionUID = -5843422217623692911L;
    public String name;
    public String password;
    public String nickname;
    public String email;
    public String phone;

    public int coins;

    public int payVip;
    public long payVipTimeL;
    public int payVipDays;

    /**
     * Transient fields are not serialized, and after deserialization localText is null and ready
     * is false, because initializers are skipped.
     */
    public transient String localText;
    public transient boolean ready = true;

    public UserInfo() {
    }

    public final String getText(int resId) {
        // Uses localText when it is non-empty. Otherwise it loads resId as a string through the
        // ShareApplication instance.
        return TextUtils.isEmpty(localText) ? ShareApplication.getInstance().getString(resId) : localText;
    }

    public final JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("name", name);
        json.put("coins", coins);
        json.put("password", password);
        json.put("nickname", nickname);
        json.put("email", email);
        json.put("phone", phone);
        json.put("pay_vip_time_l", payVipTimeL);
        json.put("pay_vip_days", payVipDays);
        json.put("pay_vip", payVip);
        return json;
    }

    @Override
    protected final void fromJson(JSONObject json) {
        if (json != null) {
            name = json.optString("name");
            password = json.optString("password");
            nickname = json.optString("nickname");

            coins = json.optInt("coins");


            email = json.optString("email");
            phone = json.optString("phone");


            payVip = json.optInt("pay_vip");
            payVipTimeL = json.optLong("pay_vip_time_l");
            payVipDays = json.optInt("pay_vip_days");
        }
    }

    public final boolean isVip() {
        // Any positive payVip counts as VIP, and 0 or a negative value does not.
        return payVip > 0;
    }
}

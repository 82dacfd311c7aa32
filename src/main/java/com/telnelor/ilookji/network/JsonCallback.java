package com.telnelor.ilookji.network;

import org.json.JSONObject;

public class JsonCallback {
    public final void dispatch(boolean ok, Object obj) {
        onResult(ok && obj != null, (JSONObject) obj);
    }

    public void onResult(boolean ok, JSONObject obj) {

    }
}

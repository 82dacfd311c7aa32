/*
 * Adapts an untyped network response to a JSONObject result; subclasses override onResult, which
 * does nothing by default.
 */
package com.telnelor.ilookji.network;

import org.json.JSONObject;

public class JsonCallback {
    public final void dispatch(boolean success, Object response) {
        // Success is reported only when the response is also non-null.
        onResult(success && response != null, (JSONObject) response);
    }

    public void onResult(boolean success, JSONObject data) {

    }
}

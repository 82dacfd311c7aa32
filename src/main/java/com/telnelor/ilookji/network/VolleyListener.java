/*
 * Bridges Volley's success and error listeners to a single JsonCallback. Both outcomes are logged
 * and then forwarded through dispatch; an error is passed as a failure with no data.
 */
package com.telnelor.ilookji.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.telnelor.util.Logger;

public class VolleyListener<T> implements Response.ErrorListener, Response.Listener<T> {
    JsonCallback callback;

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Logger.debug("onErrorResponse-url", volleyError.getMessage());
        // The callback is optional; without one the result is only logged.
        if (callback != null) {
            callback.dispatch(false, null);
        }
    }

    @Override
    public void onResponse(T response) {
        Logger.debug("onResponse-url", "t:" + response);
        if (callback != null) {
            callback.dispatch(true, response);
        }
    }
}

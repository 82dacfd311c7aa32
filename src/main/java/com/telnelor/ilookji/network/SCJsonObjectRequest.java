/*
 * Volley JSON object request whose HTTP headers come from a package-visible map instead of being
 * built on each call.
 */
package com.telnelor.ilookji.network;

import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

public class SCJsonObjectRequest extends JsonObjectRequest {
    HashMap<String, String> headers;

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    protected SCJsonObjectRequest() {
        super(null, null, null, null);
    }
}

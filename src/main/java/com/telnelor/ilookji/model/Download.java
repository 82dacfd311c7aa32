/*
 * Download record whose fromJson reads nothing, so parsed instances keep their defaults, including
 * status -1.
 */
package com.telnelor.ilookji.model;

import org.json.JSONObject;

public final class Download extends JsonModel {
    private static final long serialVersionUID = -668408101106002866L;

    public String url;

    public String path;

    public long size;

    public int status = -1;

    public transient CategoryPicture owner;

    /**
     * After Java deserialization, visible is false and progress is 0, because transient fields
     * skip their initializers.
     */
    public transient boolean visible = true;

    public transient int progress = 0;

    @Override
    protected final void fromJson(JSONObject json) {
    }
}

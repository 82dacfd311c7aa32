package com.telnelor.ilookji.model;

import org.json.JSONObject;

/**
 * lastUpdated, imageInfo and favorite are transient. Java serialization drops them, and they come
 * back as 0, null and false.
 */
public class CategoryPicture extends Picture {
    private static final long serialVersionUID = 4138667624997956579L;

    public int parentId;
    public int parentIdSecond;
    public int parentIdThird;

    public int extra;

    public transient long lastUpdated;

    public transient ImageInfo imageInfo;

    public transient boolean favorite = false;

    @Override
    protected final void fromJson(JSONObject json) {
        // Picture fields are read first, then the parent fields.
        super.fromJson(json);
        parentId = json.optInt("parent_id");
        parentIdSecond = json.optInt("parent_id");
        parentIdThird = json.optInt("parent_id");
    }
}

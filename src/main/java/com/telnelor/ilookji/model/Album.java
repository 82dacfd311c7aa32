/*
 * Album record filled from a JSON object. It also provides an inclusive id range check and a
 * shared comparator that puts albums in order of rank, highest first.
 */
package com.telnelor.ilookji.model;

import java.util.Comparator;

import org.json.JSONObject;

public class Album extends JsonModel {
    private static final long serialVersionUID = -2686519853509189004L;

    public static boolean isValidId(int id) {
        // True for ids from 888888 to 1888888 with both ends included, so 888887 and 1888889 fail.
        return id >= 888888 && id <= 1888888;
    }

    public int id;

    public int type;

    public String name;

    public String coverId;

    public int defCoverId;

    public int width;
    public int height;

    public int rank;

    public static Comparator<Album> rankComparator = new RankComparator();

    @Override
    protected final void fromJson(JSONObject json) {
        // Missing keys leave 0 in the numeric fields and an empty string in name and coverId, not
        // null.
        id = json.optInt("id");
        type = json.optInt("type");
        name = json.optString("name");
        coverId = json.optString("cover_id");
        defCoverId = json.optInt("def_cover_id");
        width = json.optInt("width");
        height = json.optInt("height");
        rank = json.optInt("rank");
    }
}

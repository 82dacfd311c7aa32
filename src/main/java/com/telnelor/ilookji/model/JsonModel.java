/*
 * Base for Serializable models filled from JSON. parse creates an instance of the given class by
 * reflection and lets its fromJson fill the fields, and parseList applies parse to each array
 * entry. Errors are printed, not thrown.
 */
package com.telnelor.ilookji.model;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonModel implements Serializable {
    private static final long serialVersionUID = -5951264999900393983L;

    /**
     * Returns null for null text or for text that is not a JSON object. Otherwise it hands off to
     * the JSONObject overload.
     */
    public static <T extends JsonModel> T parse(Class<T> clazz, String jsonText) {
        T result = null;
        if (jsonText != null) {
            try {
                JSONObject json = new JSONObject(jsonText);
                result = parse(clazz, json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    public static <T extends JsonModel> T parse(Class<T> clazz, JSONObject json) {
        T result = null;
        if (json != null) {
            try {
                // newInstance needs an accessible no-argument constructor, and without one the
                // result is null. If fromJson throws, the partly filled instance is still
                // returned.
                result = clazz.newInstance();
                result.fromJson(json);
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public static <K extends JsonModel> void parseList(JSONArray array, ArrayList<K> collection, Class<K> clazz) {
        if (array == null || array.length() == 0)
            return;

        int count = array.length();

        for (int i = 0; i < count; i++) {
            // optJSONObject gives null for entries that are not objects, parse then returns null,
            // and those entries are skipped.
            JSONObject item = array.optJSONObject(i);
            K value = parse(clazz, item);
            if (value != null) {
                collection.add(value);
            }
        }
    }

    protected abstract void fromJson(JSONObject json) throws JSONException;
}

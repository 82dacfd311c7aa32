/*
 * Wraps the "ilook" private SharedPreferences and two in-process caches, one of cover list
 * responses and one of category picture lists. The preferences object is fetched lazily through
 * ShareApplication, so it needs the application instance to exist first. Writes use commit, which
 * writes synchronously.
 */
package com.telnelor.ilookji;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.telnelor.ilookji.model.CategoryPicture;
import com.telnelor.ilookji.task.CoverListResponse;
import com.telnelor.util.MemoryCache;

import java.util.ArrayList;

/**
 * Utility helper class to shared preferences.
 */
public final class PreferenceStore {

	private static SharedPreferences prefs = null;

	/**
	 * Keyed "c_<category>_<page>", so category 3, page 2 is "c_3_2".
	 */
	private final static MemoryCache<String, CoverListResponse> resultCache = new MemoryCache<String, CoverListResponse>();
	/**
	 * Keyed "p_<page>", independent of category.
	 */
	private final static MemoryCache<String, ArrayList<CategoryPicture>> listCache = new MemoryCache<String, ArrayList<CategoryPicture>>();

	private static SharedPreferences getPrefs() {
		if (prefs == null) {
			prefs = ShareApplication.getInstance().getSharedPreferences("ilook",
					Context.MODE_PRIVATE);
		}
		return prefs;
	}

	public final static CoverListResponse getCachedResult(int category,
			int page) {
		return resultCache.getEntry(cacheKey(category, page));
	}

	public final static void putCachedResult(int category, int page,
			CoverListResponse result) {
		// Null results are never stored, so a null never replaces an existing entry.
		if (result != null)
			resultCache.putEntry(cacheKey(category, page), result);
	}

	public final static ArrayList<CategoryPicture> getCachedList(int page) {
		return listCache.getEntry(pageKey(page));
	}

	public final static void putCachedList(int page,
			ArrayList<CategoryPicture> result) {
		if (result != null)
			listCache.putEntry(pageKey(page), result);
	}

	private static String pageKey(int page) {
		return "p_" + page;
	}

	private static String cacheKey(int category, int page) {
		return "c_" + category + "_" + page;
	}

	public static void setFlag(String key) {
		getPrefs().edit().putBoolean(key, true).commit();
	}

	public static boolean getFlag(String key) {
		boolean state = false;
		// Empty or null keys read as false without touching preferences.
		if (!TextUtils.isEmpty(key)) {
			state = getPrefs().getBoolean(key, false);
		}
		return state;
	}

	public static void putLong(String key, long value) {
		getPrefs().edit().putLong(key, value).commit();
	}

	/**
	 * An empty or null value deletes the key, so getString then returns null for it.
	 */
	public static void putString(String key, String value) {
		SharedPreferences prefs = getPrefs();
		if (TextUtils.isEmpty(value)) {
			prefs.edit().remove(key).commit();
		} else {
			prefs.edit().putString(key, value).commit();
		}
	}

	public static long getLong(String key, long defaultValue) {
		try {
			// An empty key returns the default directly.
			if (!TextUtils.isEmpty(key)) {
				return getPrefs().getLong(key, defaultValue);
			}
		} catch (Exception e) {
			e.printStackTrace();
			putLong(key, defaultValue);
		}
		return defaultValue;
	}

	public static String getString(String key) {
		if (!TextUtils.isEmpty(key)) {
			// Missing keys read as null, matching what putString leaves after a removal.
			return getPrefs().getString(key, null);
		}
		return null;
	}
}

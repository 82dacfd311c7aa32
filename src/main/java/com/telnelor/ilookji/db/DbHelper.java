package com.telnelor.ilookji.db;

import android.database.Cursor;

import com.telnelor.ilookji.ShareApplication;

/**
 * Static access to the app's one database, opened on first use.
 */
public final class DbHelper {
	private static DatabaseHelper helper;

	private static synchronized DatabaseHelper getHelper() {
		if (helper == null) {
			helper = new DatabaseHelper(ShareApplication.getInstance());
		}
		return helper;
	}

	/**
	 * Null when the query fails.
	 */
	public static Cursor query(String sql, String... args) {
		try {
			return getHelper().db.rawQuery(sql, args);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public static void execute(String sql, Object... args) {
		try {
			getHelper().db.execSQL(sql, args);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void close(Cursor cursor) {
		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
	}

	/**
	 * Doubles single quotes for a value placed inside '...' in SQL text; null becomes "".
	 */
	public static String escape(String value) {
		return value == null ? "" : value.replace("'", "''");
	}
}

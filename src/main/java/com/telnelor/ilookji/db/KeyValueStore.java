/*
 * Stores string values by name in the key_map table. Names are trimmed before escaping, so " a"
 * and "a" are the same key.
 */
package com.telnelor.ilookji.db;

import android.database.Cursor;
import android.text.TextUtils;

public final class KeyValueStore {
	public static String getValue(String key) {
		String value = null;
		if (key != null) {
			// The closing quote is appended to the key, so the built query ends with the quoted
			// name.
			key = DbHelper.escape(key.trim()) + "'";
			StringBuilder querysql = new StringBuilder();
			querysql.append("select *  from ").append("key_map").append(" where _name = '").append(key);

			Cursor cursor = DbHelper.query(querysql.toString());
			if (cursor != null) {
				// Only the first row is read. Null is returned when the key is null or has no row.
				if (cursor.moveToNext()) {
					int columnIndex = cursor.getColumnIndex("_value");
					value = cursor.getString(columnIndex);
				}

				if (!cursor.isClosed()) {
					cursor.close();
				}
			}
		}
		return value;
	}

	public static void putValue(String key, String value) {
		if (key != null) {
			key = DbHelper.escape(key.trim());

			StringBuilder querysql = new StringBuilder();
			querysql.append("delete from ").append("key_map").append(" where _name=" + "'").append(key).append("';");

			DbHelper.execute(querysql.toString());
			querysql = new StringBuilder();
			querysql.append("insert into ").append("key_map").append("(_name, _value)");

			// Delete then insert keeps one row per name. A null or empty value is stored as an
			// empty string, so getValue later returns an empty string rather than null.
			querysql.append(" select '").append(key + "','").append((TextUtils.isEmpty(value) ? "" : DbHelper.escape(value)) + "'");

			DbHelper.execute(querysql.toString());
		}
	}
}

/*
 * Opens or creates ilook.db in the app's data directory and brings its schema to version 3 during
 * construction. A fresh database at version 0 gets every table in its final shape, while versions
 * 1 and 2 get only their missing tables and columns. Every step, including setting the version,
 * runs in one transaction. A failure therefore rolls everything back, and the next construction
 * starts again from the old version.
 */
package com.telnelor.ilookji.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.telnelor.util.Logger;

public final class DatabaseHelper {
	SQLiteDatabase db;

	public DatabaseHelper(Context context) {
		String fileName = context.getApplicationInfo().dataDir + "/ilook.db";
		this.db = SQLiteDatabase.openOrCreateDatabase(fileName, null);

		int ver = this.db.getVersion();
		Logger.debug("CCPDatabase", "create or upgrade ask database error-version: " + ver);
		// A version above 3 matches neither branch below and is simply set to 3.
		if (ver != 3) {
			// 开启事务
			this.db.beginTransaction();

			try {
				if (ver == 0) {
					StringBuilder pictureCreateSql = new StringBuilder();
					pictureCreateSql.append("CREATE TABLE IF NOT EXISTS ").append("picture").append("(");
					// _id is unique, so insert or replace in DbQueries overwrites a picture with
					// the same id.
					pictureCreateSql.append("_id integer unique,");
					pictureCreateSql.append("_name varchar(32),");
					pictureCreateSql.append("_url varchar(128),");
					pictureCreateSql.append("_url_id varchar(32),");
					pictureCreateSql.append("_width integer,");
					pictureCreateSql.append("_height integer,");
					pictureCreateSql.append("_parent_id integer,");
					pictureCreateSql.append("_date long,");
					pictureCreateSql.append("_group_id integer,");
					pictureCreateSql.append("_group_name varchar(32)");
					pictureCreateSql.append(");");
					execSql(pictureCreateSql.toString());

					StringBuilder categoryCreateSql = new StringBuilder();
					categoryCreateSql.append("CREATE TABLE IF NOT EXISTS ").append("category").append("(");
					categoryCreateSql.append("_id integer unique,");
					categoryCreateSql.append("_name varchar(32),");
					categoryCreateSql.append("_type integer,");
					categoryCreateSql.append("_width integer,");
					categoryCreateSql.append("_height integer,");
					categoryCreateSql.append("_def_cover integer,");
					categoryCreateSql.append("_rank integer,");
					categoryCreateSql.append("_cover_id varchar(64)");
					categoryCreateSql.append(");");
					execSql(categoryCreateSql.toString());

					StringBuilder keyMapDdl = new StringBuilder();
					keyMapDdl.append("CREATE TABLE IF NOT EXISTS ").append("key_map").append("(");
					// _name is unique, keeping one row per key alongside KeyValueStore's
					// delete-then-insert.
					keyMapDdl.append("_name Varchar(128) UNIQUE,");
					keyMapDdl.append("_value Varchar(512)");
					keyMapDdl.append(");");
					this.db.execSQL(keyMapDdl.toString());

					StringBuilder feedbackCreateSql = new StringBuilder();
					feedbackCreateSql.append("CREATE TABLE IF NOT EXISTS ").append("feedback").append("(");
					feedbackCreateSql.append("_id integer primary key,");
					feedbackCreateSql.append("_name varchar(32),");
					feedbackCreateSql.append("_message varchar(128),");
					feedbackCreateSql.append("_date varchar(20),");
					feedbackCreateSql.append("_status integer,");
					feedbackCreateSql.append("_time long");
					feedbackCreateSql.append(");");
					execSql(feedbackCreateSql.toString());

					createGroupTable();
				} else if (ver < 3) {
					if (ver < 2) {
						createGroupTable();

						this.db.execSQL("ALTER TABLE picture add _group_id integer;");
						this.db.execSQL("ALTER TABLE picture add _group_name varchar(32);");
						// Pictures stored before grouping get -1, the id that loadGroups gives its
						// default group.
						this.db.execSQL("UPDATE picture set _group_id = -1");
					}

					if (ver < 3)
						this.db.execSQL("ALTER TABLE category add _rank integer;");
				}

				this.db.setVersion(3);
				// This line is skipped when a step throws, so endTransaction rolls back and the
				// version stays unchanged.
				this.db.setTransactionSuccessful();
			} catch (Exception e) {
				// The failure is only logged, and the constructor still returns with the database
				// open.
				e.printStackTrace();
				Logger.debug("ILook", "create or upgrade ask database error: " + e);
			} finally {
				// 结束事务
				this.db.endTransaction();
			}
		}
	}

	/**
	 * IF NOT EXISTS makes this a no-op when the table is already there.
	 */
	private void createGroupTable() {
		StringBuilder createSql = new StringBuilder();
		createSql.append("CREATE TABLE IF NOT EXISTS ").append("_group").append("(");
		createSql.append("_group_id integer primary key,");
		createSql.append("_date Varchar(20),");
		createSql.append("_time long,");
		createSql.append("_group_name Varchar(512)");
		createSql.append(");");
		this.db.execSQL(createSql.toString());
	}

	final void execSql(String sql) {
		this.db.execSQL(sql);
	}
}

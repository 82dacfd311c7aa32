/*
 * Reads and writes the category, feedback, picture and group tables through DbHelper, building SQL
 * text by concatenation. String values pass through DbHelper.escape, while numbers go in raw. Each
 * loader reads its cursor in the column order of its select and then closes it. loadFeedback and
 * loadGroups always return a list, but loadCategories returns null when there is no cursor or no
 * row.
 */
package com.telnelor.ilookji.db;

import android.database.Cursor;

import com.telnelor.ilookji.R;
import com.telnelor.ilookji.ShareApplication;
import com.telnelor.ilookji.model.Album;
import com.telnelor.ilookji.model.CategoryPicture;
import com.telnelor.ilookji.model.ChatMessage;
import com.telnelor.ilookji.model.Download;

import java.util.ArrayList;

public final class DbQueries {
	private static String toCategoryValues(Album category) {
		// The order must match the column list in saveCategories: id, type, name, cover, width,
		// height, rank, default cover. Only name and cover are quoted.
		return "" + category.id + "," + category.type + ",'" + DbHelper.escape(category.name) + "','" + DbHelper.escape(category.coverId) + "'," + category.width + "," + category.height + "," + category.rank + ","
				+ category.defCoverId;
	}

	public static ArrayList<Album> loadCategories() {
		ArrayList<Album> cats = null;

		Cursor cursor = DbHelper.query("select _id, _type, _name, _cover_id, _width, _height, _rank, _def_cover from category");
		if (cursor != null) {
			while (cursor.moveToNext()) {
				// The list is created lazily, so no rows yields null rather than an empty list.
				if (cats == null) {
					cats = new ArrayList<Album>();
				}

				int index = 0;
				Album album = new Album();

				album.id = cursor.getInt(index++);
				album.type = cursor.getInt(index++);
				album.name = cursor.getString(index++);
				album.coverId = cursor.getString(index++);
				album.width = cursor.getInt(index++);
				album.height = cursor.getInt(index++);
				album.rank = cursor.getInt(index++);
				album.defCoverId = cursor.getInt(index++);

				cats.add(album);
			}
			DbHelper.close(cursor);
		}

		return cats;
	}

	public static ArrayList<ChatMessage> loadFeedback(String device) {
		// Rows come newest first, and each message's key holds its _time value.
		String query = "select _message, _date, _status, _time from feedback where _name = '" + DbHelper.escape(device) + "' order by _time desc";

		Cursor cursor = DbHelper.query(query);
		ArrayList<ChatMessage> list = new ArrayList<ChatMessage>();
		if (cursor != null) {
			while (cursor.moveToNext()) {
				int index = 0;
				ChatMessage message = new ChatMessage();
				message.message = cursor.getString(index++);
				message.date = cursor.getString(index++);
				message.state = cursor.getInt(index++);
				message.key = cursor.getLong(index++);
				message.username = device;
				list.add(message);
			}
			DbHelper.close(cursor);
		}
		return list;
	}

	public static void savePicture(CategoryPicture picture, int groupId) {
		if (picture != null) {
			picture.lastUpdated = System.currentTimeMillis();

			// Insert or replace keys on the unique _id, so saving a known picture overwrites its
			// whole row. Unlisted columns such as _name and _group_name end up null.
			// String.valueOf turns a null urlId into the text null.
			DbHelper.execute(""
					+ "insert or replace into picture"
					+ "(_id, _url, _url_id, _width, _height, _parent_id, _date, _group_id)"
					+ "values("
					+ picture.id
					+ ",'" + DbHelper.escape(picture.url) + "','"
					+ DbHelper.escape(String.valueOf(picture.urlId)) + "',"
					+ picture.width
					+ "," + picture.height
					+ "," + picture.parentId + "," + picture.lastUpdated
					+ "," + groupId
					+ ")");

			picture.favorite = true;
		}
	}

	public static void saveCategories(ArrayList<Album> cats) {
		// An empty or null list returns before the delete, so the stored categories are kept.
		if ((cats == null) || (cats.size() == 0)) {
			return;
		}

		DbHelper.execute("delete from category");

		StringBuilder sb = new StringBuilder();
		sb.append("insert or replace into ");
		sb.append("category").append("(_id, _type, _name, _cover_id, _width, _height, _rank, _def_cover) ");
		StringBuilder valuesBuilder = new StringBuilder();

		int size = cats.size();
		// Everything is built into one statement. Two albums give "insert or replace into
		// category(...) select 1,... union select 2,...", and UNION drops rows that are exact
		// duplicates.
		for (int i = 0; i < size; ++i) {
			Album album = cats.get(i);
			if (i == 0) {
				valuesBuilder.append(" select ").append(toCategoryValues(album));
			} else {
				valuesBuilder.append(" union select ").append(toCategoryValues(album));
			}
		}

		DbHelper.execute(sb.toString() + valuesBuilder.toString());
	}

	/** A picture row whose first columns are _id, _url, _url_id, _width, _height, _parent_id, _date. */
	public static CategoryPicture readPicture(Cursor cursor) {
		CategoryPicture picture = new CategoryPicture();
		picture.id = cursor.getInt(0);
		picture.url = cursor.getString(1);
		picture.urlId = cursor.getString(2);
		picture.width = cursor.getInt(3);
		picture.height = cursor.getInt(4);
		picture.parentId = cursor.getInt(5);
		// Column 6 is _date, the save time that savePicture writes.
		picture.lastUpdated = cursor.getLong(6);
		return picture;
	}

	public static ArrayList<Download> loadGroups() {
		String query = "select _group_id, _group_name, _date, _time from _group order by _time desc";

		Cursor cursor = DbHelper.query(query);
		ArrayList<Download> list = new ArrayList<Download>();
		if (cursor != null) {
			while (cursor.moveToNext()) {
				int index = 0;
				Download group = new Download();
				// Group columns are carried in Download fields: _group_id in status, _group_name
				// in url, _date in path and _time in size.
				group.status = cursor.getInt(index++);
				group.url = cursor.getString(index++);
				group.path = cursor.getString(index++);
				group.size = cursor.getLong(index++);
				list.add(group);
			}
			DbHelper.close(cursor);
		}

		// A default group with id -1, named from a string resource, is always put first. It
		// matches the -1 given to ungrouped pictures during the upgrade.
		String defaultGroupName = ShareApplication.getInstance().getString(R.string.download_default_group);
		Download group = new Download();
		group.status = -1;
		group.url = defaultGroupName;
		list.add(0, group);
		return list;
	}
}

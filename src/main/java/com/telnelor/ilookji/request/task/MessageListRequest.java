/*
 * Queries each saved group's pictures, newest first. A group with no pictures, or whose query
 * fails, is left out of the result. The first row supplies the cover, and the cursor's row count
 * gives the number of pictures.
 */
package com.telnelor.ilookji.request.task;

import android.database.Cursor;

import com.telnelor.ilookji.db.DbHelper;
import com.telnelor.ilookji.db.DbQueries;
import com.telnelor.ilookji.model.Download;
import com.telnelor.ilookji.task.BaseTask;
import com.telnelor.ilookji.task.ResultCallback;

import java.util.ArrayList;

/**
 * The saved groups that hold pictures, each with its newest picture as owner (the cover) and its
 * picture count as progress.
 */
public final class MessageListRequest extends BaseTask {

	public MessageListRequest(ResultCallback callback) {
		super(callback);
	}

	@Override
	public final Object doInBackground() {
		ArrayList<Download> groups = new ArrayList<Download>();
		for (Download group : DbQueries.loadGroups()) {
			Cursor cursor = DbHelper.query("select _id, _url, _url_id, _width, _height, _parent_id, _date from picture"
					+ " where _group_id = ? order by _date desc", String.valueOf(group.status));
			if (cursor == null) {
				continue;
			}
			if (cursor.moveToNext()) {
				group.owner = DbQueries.readPicture(cursor);
				group.progress = cursor.getCount();
				groups.add(group);
			}
			// Also closes the cursor for groups with no pictures.
			DbHelper.close(cursor);
		}
		return groups;
	}
}

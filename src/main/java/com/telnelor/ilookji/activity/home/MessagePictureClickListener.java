/*
 * a(position) takes the message group at that position, reads every picture row stored for that
 * group newest first, tags each picture with the group id and opens the favorites preview with
 * them.
 */
package com.telnelor.ilookji.activity.home;

import android.database.Cursor;

import com.huewu.pla.lib.internal.n;
import com.telnelor.ilookji.activity.PicturePreviewActivity;
import com.telnelor.ilookji.db.DbHelper;
import com.telnelor.ilookji.db.DbQueries;
import com.telnelor.ilookji.model.CategoryPicture;
import com.telnelor.ilookji.model.Download;

import java.util.ArrayList;

final class MessagePictureClickListener implements n {

	final MessagePagerData owner;

	MessagePictureClickListener(MessagePagerData owner) {
		this.owner = owner;
	}

	@Override
	public final void a(int position) {
		ArrayList<CategoryPicture> pictures;
		Cursor cursor;
		CategoryPicture item;
		Download group;
		int groupId;

		group = owner.messages.get(position);
		// The group's status field is the id used both in the picture query and as each picture's
		// extra.
		groupId = group.status;

		String query = "select _id, _url, _url_id, _width, _height, _parent_id, _date from picture where _group_id ="
				+ groupId + " order by _date desc";

		cursor = DbHelper.query(query);
		pictures = new ArrayList<CategoryPicture>();

		// A null cursor still opens the preview, with an empty list.
		if (cursor != null) {
			while (cursor.moveToNext()) {
				item = DbQueries.readPicture(cursor);
				item.extra = groupId;

				pictures.add(item);
			}

			DbHelper.close(cursor);
		}

		PicturePreviewActivity.startFavorites(owner.activity, pictures);
	}
}

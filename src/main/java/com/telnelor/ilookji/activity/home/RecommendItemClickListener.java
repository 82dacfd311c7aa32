/*
 * Opens the picture tapped in a recommend list. A Telegram picture opens its id part as a link
 * through an ACTION_VIEW intent and reports a link event carrying the picture's prefix. Any other
 * picture opens the server preview with its name and id.
 */
package com.telnelor.ilookji.activity.home;

import android.content.Intent;
import android.net.Uri;

import com.huewu.pla.lib.internal.n;
import com.telnelor.ilookji.ShareApplication;
import com.telnelor.ilookji.activity.PicturePreviewActivity;
import com.telnelor.ilookji.model.Picture;
import com.telnelor.ilookji.task.EventReportTask;
import com.telnelor.ilookji.util.RequestCodes;

final class RecommendItemClickListener implements n {
	final RecommendLoader owner;

	RecommendItemClickListener(RecommendLoader owner) {
		this.owner = owner;
	}

	@Override
	public final void a(int position) {
		Picture picture = owner.items.get(position);

		// Both sort types share this one branch.
		switch (owner.sortType) {
		case Favority:
		case Zan:
			ShareApplication.isAllowed();
			if (picture.isTelegram()) {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(picture.getIdPart()));
				owner.owner.activity.startActivity(intent);
				EventReportTask.submit(RequestCodes.LINK_EVENT,
						picture.getPrefix());
			} else {
				PicturePreviewActivity.startServer(owner.owner.activity,
						picture.name, picture.id, 2091);
			}

			break;
		}
	}
}

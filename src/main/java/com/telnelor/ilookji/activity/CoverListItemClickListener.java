/*
 * Opens the picture at a tapped position of the cover list. A picture whose isTelegram() is true
 * opens as a link: getIdPart() is parsed as a URI for a VIEW intent, and a LINK_EVENT is reported
 * with the picture's prefix. Every other picture opens PicturePreviewActivity in server mode with
 * its name, its id and the list's type.
 */
package com.telnelor.ilookji.activity;

import android.content.Intent;
import android.net.Uri;

import com.telnelor.ilookji.model.Picture;
import com.telnelor.ilookji.task.EventReportTask;
import com.telnelor.ilookji.util.RequestCodes;

final class CoverListItemClickListener implements com.huewu.pla.lib.internal.n {
    final CoverListActivity activity;

    CoverListItemClickListener(CoverListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(int position) {
        Picture picture = activity.items.get(position);
        if (picture.isTelegram()) {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(picture.getIdPart()));
            activity.startActivity(intent);
            EventReportTask.submit(RequestCodes.LINK_EVENT, picture.getPrefix());
        } else {
            PicturePreviewActivity.startServer(activity, picture.name, picture.id, activity.type);
        }
    }
}

/*
 * Looks up the picture at the given position in the activity's items, with no header offset, and
 * passes its name, id and the activity's type to PicturePreviewActivity.startServer.
 */
package com.telnelor.ilookji.activity;

import com.huewu.pla.lib.internal.n;
import com.telnelor.ilookji.model.Picture;

final class PicturePreviewListener implements n {

    final CoverListPageActivity activity;

    PicturePreviewListener(CoverListPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(int position) {
        Picture picture = activity.items.get(position);
        PicturePreviewActivity.startServer(activity, picture.name,
                picture.id, activity.type);
    }
}

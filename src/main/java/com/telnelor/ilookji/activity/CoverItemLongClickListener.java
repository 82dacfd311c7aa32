/*
 * When a(position) is called, looks up that picture and shows a confirmation dialog naming it. The
 * positive button hands the picture to DeleteCoverClickListener, which submits a FavoriteRequest,
 * and the negative button goes to DismissClickListener, which only closes the dialog.
 */
package com.telnelor.ilookji.activity;

import com.huewu.pla.lib.internal.o;
import com.telnelor.ilookji.R;
import com.telnelor.ilookji.model.Picture;
import com.telnelor.ui.CustomDialog;
import com.telnelor.util.Logger;

final class CoverItemLongClickListener implements o {
    final CoverListPageActivity activity;

    CoverItemLongClickListener(final CoverListPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean a(final int position) {
        // position indexes items directly, with no header count subtracted, unlike
        // HomeItemClickListener.
        Picture picture = activity.items.get(position);
        Logger.debug("onItemLongClick", "====coverInfo====" + picture.id + ":" + picture.name);
        CustomDialog dialog = new CustomDialog(activity, '\0');
        dialog.setTitle(activity.getString(R.string.title_favorite_cover));
        // The format string receives the picture name as its only argument.
        dialog.setMessage(String.format(activity.getString(R.string.format_confirm_favorite), picture.name));
        DismissClickListener dismissListener = new DismissClickListener(this, dialog);
        DeleteCoverClickListener confirmListener = new DeleteCoverClickListener(this, picture, dialog);
        dialog.setPositiveButton(activity.getString(R.string.action_favorite), confirmListener);
        dialog.setNegativeButton(activity.getString(R.string.cancel), dismissListener);
        dialog.show();
        return true;
    }
}

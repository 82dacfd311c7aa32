/*
 * On a long press, asks whether to favorite the pressed picture and names it in the confirm
 * message. The confirm button goes to a FavoriteConfirmListener, which submits the favorite
 * request and closes the dialog. Cancel goes to a DismissListener that only closes it. Both
 * listeners get the same dialog instance, so either one can dismiss it.
 */
package com.telnelor.ilookji.activity;

import com.telnelor.ilookji.R;
import com.telnelor.ilookji.model.Picture;
import com.telnelor.ui.CustomDialog;

final class CoverListLongClickListener implements com.huewu.pla.lib.internal.o {
    final CoverListActivity activity;

    CoverListLongClickListener(CoverListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean a(int position) {
        Picture picture = activity.items.get(position);
        CustomDialog dialog = new CustomDialog(activity, '\0');
        dialog.setTitle(activity.getString(R.string.title_favorite_cover));
        dialog.setMessage(String.format(activity.getString(R.string.format_confirm_favorite), picture.name));

        DismissListener dismissListener = new DismissListener(this, dialog);
        FavoriteConfirmListener confirmListener = new FavoriteConfirmListener(this, picture, dialog);
        dialog.setPositiveButton(activity.getString(R.string.action_favorite), confirmListener);
        dialog.setNegativeButton(activity.getString(R.string.cancel), dismissListener);
        dialog.show();
        return true;
    }
}

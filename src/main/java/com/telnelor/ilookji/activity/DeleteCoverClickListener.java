/*
 * Confirm action for the dialog built in CoverItemLongClickListener: submits a FavoriteRequest for
 * the chosen picture to the shared RequestManager, then closes the dialog without waiting for the
 * request's result.
 */
package com.telnelor.ilookji.activity;

import android.view.View;

import com.telnelor.ilookji.model.Picture;
import com.telnelor.ilookji.task.RequestManager;
import com.telnelor.ilookji.task.FavoriteRequest;
import com.telnelor.ui.CustomDialog;

final class DeleteCoverClickListener
    implements View.OnClickListener {

    final CoverItemLongClickListener parent;
    final Picture item;
    final CustomDialog dialog;

    DeleteCoverClickListener(CoverItemLongClickListener parent,
            Picture item, CustomDialog dialog) {
        this.parent = parent;
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        RequestManager.getInstance().submit(new FavoriteRequest(item));
        dialog.dismiss();
    }
}

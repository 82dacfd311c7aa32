package com.telnelor.ilookji.activity;

import android.view.View;

import com.telnelor.ilookji.model.Picture;
import com.telnelor.ilookji.task.RequestManager;
import com.telnelor.ilookji.task.FavoriteRequest;
import com.telnelor.ui.CustomDialog;

/**
 * Positive button of the long-press dialog on a cover item.
 */
final class DeleteCoverClickListener
    implements View.OnClickListener {

    final CoverItemLongClickListener outer;
    final Picture info;
    final CustomDialog dialog;

    DeleteCoverClickListener(CoverItemLongClickListener outer,
            Picture info, CustomDialog dialog) {
        this.outer = outer;
        this.info = info;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The dialog is dismissed right after submitting, without waiting for any result of the
        // request.
        RequestManager.getInstance().submit(new FavoriteRequest(info));
        dialog.dismiss();
    }
}

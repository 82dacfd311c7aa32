/*
 * Confirm button of the favorite dialog. A click submits a FavoriteRequest for the chosen picture
 * to the shared RequestManager, then dismisses the dialog right after the submit call returns,
 * whatever the request later yields.
 */
package com.telnelor.ilookji.activity;

import android.view.View;

import com.telnelor.ilookji.model.Picture;
import com.telnelor.ilookji.task.RequestManager;
import com.telnelor.ilookji.task.FavoriteRequest;
import com.telnelor.ui.CustomDialog;

final class FavoriteConfirmListener implements android.view.View.OnClickListener {
    final Picture item;
    final CustomDialog dialog;
    final CoverListLongClickListener parent;

    FavoriteConfirmListener(CoverListLongClickListener parent, Picture item, CustomDialog dialog) {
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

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

    FavoriteConfirmListener(CoverListLongClickListener coverlistlongclicklistener, Picture picture, CustomDialog customdialog) {
        parent = coverlistlongclicklistener;
        item = picture;
        dialog = customdialog;
    }

    @Override
    public final void onClick(View view) {
        RequestManager.getInstance().execute(new FavoriteRequest(item));
        dialog.dismiss();
    }
}

/*
 * Negative button of the dialog built in CoverItemLongClickListener; clicking it only dismisses
 * that dialog, so no request is submitted for the picture.
 */
package com.telnelor.ilookji.activity;

import android.view.View;

import com.telnelor.ui.CustomDialog;

final class DismissClickListener
    implements View.OnClickListener {

    final CoverItemLongClickListener parent;
    final CustomDialog dialog;

     DismissClickListener(
            CoverItemLongClickListener parent, CustomDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}

/*
 * Closes the favorite-confirm dialog when its cancel button is clicked. It keeps the
 * CoverListLongClickListener that built it as parent.
 */
package com.telnelor.ilookji.activity;

import android.view.View;

import com.telnelor.ui.CustomDialog;

final class DismissListener implements android.view.View.OnClickListener {
    final CoverListLongClickListener parent;
    final CustomDialog dialog;

    DismissListener(CoverListLongClickListener parent, CustomDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}

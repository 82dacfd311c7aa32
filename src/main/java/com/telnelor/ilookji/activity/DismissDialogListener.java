/*
 * Closes the version-check dialog it was created with when its button is clicked. It keeps the
 * creating VersionCheckCallback as parent.
 */
package com.telnelor.ilookji.activity;

import android.view.View;

import com.telnelor.ui.CustomDialog;

final class DismissDialogListener implements android.view.View.OnClickListener {
    final VersionCheckCallback parent;
    final CustomDialog dialog;

    DismissDialogListener(VersionCheckCallback parent, CustomDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}

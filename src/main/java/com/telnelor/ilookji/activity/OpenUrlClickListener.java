/*
 * Update button of the version-check dialog. When the version info carries a non-empty
 * downloadUrl, it starts a VIEW intent for that URL from the parent callback's activity. With null
 * info or an empty URL, nothing is opened. In every case the dialog is dismissed afterwards.
 */
package com.telnelor.ilookji.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.telnelor.ilookji.model.VersionInfo;
import com.telnelor.ui.CustomDialog;

final class OpenUrlClickListener implements android.view.View.OnClickListener {
    final VersionCheckCallback parent;
    final VersionInfo info;
    final CustomDialog dialog;

    OpenUrlClickListener(VersionCheckCallback parent, VersionInfo info, CustomDialog dialog) {
        this.parent = parent;
        this.info = info;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        if (info != null && !TextUtils.isEmpty(info.downloadUrl)) {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(info.downloadUrl));
            parent.activity.startActivity(intent);
        }

        dialog.dismiss();
    }
}

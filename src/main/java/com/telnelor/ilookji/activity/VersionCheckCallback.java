/*
 * Turns a version-check response into a dialog. The response is parsed as JSON, and a successful
 * one is read into VersionInfo. Its versionCode is compared with the running app's to choose the
 * update note or the current note. Silent checks (showOnlyIfUpdate) stop unless an update exists,
 * while manual checks also clear the loading state and the anchor's selection. The dialog offers
 * Update and Cancel when an update exists, otherwise a single confirm button that only dismisses.
 */
package com.telnelor.ilookji.activity;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.json.helper.JsonUtil;
import com.telnelor.ilookji.PreferenceStore;
import com.telnelor.ilookji.R;
import com.telnelor.ilookji.ShareApplication;
import com.telnelor.ilookji.model.JsonModel;
import com.telnelor.ilookji.model.VersionInfo;
import com.telnelor.ui.CustomDialog;
import com.telnelor.util.DateUtils;
import com.telnelor.util.VersionCheckListener;

import org.json.JSONException;
import org.json.JSONObject;

final class VersionCheckCallback implements VersionCheckListener {
    final boolean showOnlyIfUpdate;
    final Activity activity;
    final View anchorView;

    VersionCheckCallback(boolean showOnlyIfUpdate, Activity activity, View anchorView) {
        this.showOnlyIfUpdate = showOnlyIfUpdate;
        this.activity = activity;
        this.anchorView = anchorView;
    }

    @Override
    public final void onVersionResponse(String response) {
        JSONObject json = null;
        // hasPatch is reused. At first it only records that the response parsed as JSON; later it
        // means an update is available.
        boolean hasPatch = false;
        VersionInfo info = null;
        String content = null;

        if (!TextUtils.isEmpty(response)) {
            try {
                json = new JSONObject(response);
                hasPatch = true;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (hasPatch && JsonUtil.isSuccess(json)) {
            info = JsonModel.parse(VersionInfo.class, json);
            if (info != null) {
                // Example: app versionCode 10 against server 12 picks the update note. 12 against
                // 12 picks the current note and means no update.
                if (ShareApplication.versionCode < info.versionCode) {
                    hasPatch = true;
                    content = info.updateNote;
                } else {
                    content = info.currentNote;
                    hasPatch = false;
                }
            } else {
                hasPatch = false;
            }

            // Today's date in yyyyMMdd form is saved under vsr_c_update2 only after a successful
            // response without an update. Empty text, parse failures and unsuccessful responses
            // save nothing.
            if (!hasPatch) {
                String dateStr = DateUtils.formatNow("yyyyMMdd");
                PreferenceStore.putString("vsr_c_update2", dateStr);
            }
        } else {
            hasPatch = false;
        }

        // A silent check with nothing new ends here without any UI.
        if (showOnlyIfUpdate && !hasPatch) {
            return;
        }

        if (hasPatch) {
            if (TextUtils.isEmpty(content)) {
                content = ShareApplication.getInstance().getString(R.string.prompt_new_version);
            }
        } else {
            if (TextUtils.isEmpty(content)) {
                content = ShareApplication.getInstance().getString(R.string.prompt_latest_version);
            }
        }
        // Checked after the text is chosen and before any view is touched, so a finishing activity
        // gets no dialog.
        if (activity.isFinishing()) {
            return;
        }

        if (!showOnlyIfUpdate) {
            if (activity instanceof BaseActivity) {
                ((BaseActivity) activity).hideLoading();
            } else if (activity instanceof BaseActionBarActivity) {
                ((BaseActionBarActivity) activity).hideLoading();
            }

            if (anchorView != null) {
                anchorView.setSelected(false);
            }
        }
        CustomDialog dialog = new CustomDialog(activity, '\0');

        dialog.setTitle(activity.getString(R.string.title_check_update));
        dialog.setMessage(content);

        DismissDialogListener dismissListener = new DismissDialogListener(this, dialog);
        OpenUrlClickListener updateListener = new OpenUrlClickListener(this, info, dialog);
        if (hasPatch) {
            dialog.setPositiveButton(AboutActivity.getAppString(R.string.action_update), updateListener);
            dialog.setNegativeButton(AboutActivity.getAppString(R.string.cancel), dismissListener);
            // Marked not cancelable, leaving Update and Cancel as the ways to close it.
            dialog.setCancelable(false);
        } else {
            dialog.setPositiveButton(AboutActivity.getAppString(R.string.confirm), dismissListener);
        }
        dialog.show();
    }
}

/*
 * Receives the result of the app list request. On success the result is taken as a list of
 * MoreAppInfo, appended to the activity's appList, and the adapter is notified. On failure the
 * list is left as it was.
 */
package com.telnelor.ilookji.activity;

import java.util.ArrayList;

import com.telnelor.ilookji.task.ResultCallback;
import com.telnelor.ilookji.moreapps.model.MoreAppInfo;

final class MoreAppLoadCallback extends ResultCallback {
    final MoreAppActivity activity;

    MoreAppLoadCallback(MoreAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(boolean success, Object result) {
        if (success) {
            // A success with a null result would throw in addAll.
            ArrayList<MoreAppInfo> apps = (ArrayList<MoreAppInfo>) result;
            this.activity.appList.addAll(apps);
            this.activity.adapter.notifyDataSetChanged();
        }
    }
}

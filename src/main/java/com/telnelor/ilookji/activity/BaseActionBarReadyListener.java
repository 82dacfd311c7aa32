/*
 * Service-ready callback for BaseActionBarActivity: a ready report calls the activity's init(),
 * and a not-ready report does nothing.
 */
package com.telnelor.ilookji.activity;

import com.telnelor.service.RemoteCallback;

final class BaseActionBarReadyListener implements RemoteCallback {
    final BaseActionBarActivity activity;

    BaseActionBarReadyListener(BaseActionBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onServiceReady(boolean ready) {
        if (ready) {
            activity.init();
        }
    }
}

/*
 * Calls init() on the BaseActivity once the service reports it is ready; a not-ready report leaves
 * the activity untouched.
 */
package com.telnelor.ilookji.activity;

import com.telnelor.service.RemoteCallback;

final class BaseActivityReadyListener implements RemoteCallback {
    final BaseActivity activity;

    BaseActivityReadyListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onServiceReady(boolean ready) {
        if (ready) {
            activity.init();
        }
    }
}

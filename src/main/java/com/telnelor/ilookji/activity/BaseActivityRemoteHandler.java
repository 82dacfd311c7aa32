/*
 * Hands each Remote event to the BaseActivity's onRemote. Afterwards, for type 1 with flags 5
 * only, it also runs the static BaseActivity.handleNotice().
 */
package com.telnelor.ilookji.activity;

import com.telnelor.event.RemoteHandler;
import com.telnelor.service.Remote;

final class BaseActivityRemoteHandler extends RemoteHandler {
    final BaseActivity activity;

    BaseActivityRemoteHandler(BaseActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onRemote(Remote remote) {
        activity.onRemote(remote);
        if (remote.getType() == 1 && remote.getFlags() == 5) {
            BaseActivity.handleNotice();
        }
        remote.getFlags();
    }
}

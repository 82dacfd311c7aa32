/*
 * Forwards BaseListener callbacks to its RemoteNotifier: remote events go through dispatchIfNew,
 * and connection changes go to each registered RemoteCallback.
 */
package com.telnelor.ilookji.notify;

import android.content.Context;

import com.telnelor.event.BaseListener;
import com.telnelor.service.Remote;
import com.telnelor.service.RemoteCallback;

final class RemoteListener extends BaseListener {
    final RemoteNotifier owner;

    RemoteListener(RemoteNotifier owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public final void onRemote(Remote remote) {
        owner.dispatchIfNew(remote);
    }

    @Override
    public final void onStateChanged(boolean connected) {
        // Iterates the owner's list directly, so adding or removing a listener inside
        // onServiceReady throws ConcurrentModificationException.
        for (RemoteCallback listener : owner.listeners) {
            listener.onServiceReady(connected);
        }
    }
}

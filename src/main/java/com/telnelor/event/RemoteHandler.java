/*
 * Subclasses receive the Remote objects that RemoteNotifier posts while this handler is
 * registered. setActive adds or removes the handler, and each message's obj is cast to Remote and
 * passed to onRemote on the main looper.
 */
package com.telnelor.event;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.telnelor.ilookji.notify.RemoteNotifier;
import com.telnelor.service.Remote;

/**
 * Receives the remotes RemoteNotifier sends while it is active, on the main thread.
 */
public abstract class RemoteHandler extends Handler {

    public RemoteHandler() {
        super(Looper.getMainLooper());
    }

    public final void setActive(boolean active) {
        if (active) {
            RemoteNotifier.getInstance().addHandler(this);
        } else {
            RemoteNotifier.getInstance().removeHandler(this);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        onRemote((Remote) msg.obj);
    }

    public abstract void onRemote(Remote remote);
}

/*
 * Binds the core service when constructed and forwards its connect and disconnect events to the
 * subclass as onStateChanged(true) and onStateChanged(false). The binder handed over on connect is
 * not kept.
 */
package com.telnelor.event;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.telnelor.service.CoreService;
import com.telnelor.service.Remote;

/**
 * Binds CoreService with the given context and reports the connection through onStateChanged.
 */
public abstract class BaseListener {

    private final ServiceConnection connection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            onStateChanged(true);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            onStateChanged(false);
        }
    };

    public BaseListener(Context context) {
        // BIND_AUTO_CREATE creates the service if it is not running. The connection callbacks
        // arrive later on the main thread, not during this constructor.
        context.bindService(new Intent(context, CoreService.class), connection, Context.BIND_AUTO_CREATE);
    }

    public abstract void onRemote(Remote remote);

    public abstract void onStateChanged(boolean connected);
}

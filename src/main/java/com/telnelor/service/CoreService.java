/*
 * Android bound service that gives each client the binder of a CoreServiceStub built around the
 * service itself. Its lifecycle callbacks only log. It also holds a RemoteCallbackList of
 * ICoreCallback listeners and a ServiceHelper.
 */
package com.telnelor.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteCallbackList;

import com.telnelor.service.helper.ServiceHelper;
import com.telnelor.util.Logger;

public class CoreService extends Service {

    static void log(String msg) {
        Logger.debug("CoreService", msg);
    }

    /**
     * RemoteCallbackList tracks registered cross-process callbacks and drops those whose hosting
     * process dies.
     */
    public final RemoteCallbackList<ICoreCallback> callbacks = new RemoteCallbackList<>();

    ServiceHelper helper = new ServiceHelper();

    /**
     * The stub is created with the service instance, so every bind returns the same binder.
     */
    ICoreService stub = new CoreServiceStub(this);

    @Override
    public IBinder onBind(Intent intent) {
        return stub.asBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.debug("CoreService", "===========onCreate============");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.debug("CoreService", "===========onDestroy============");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A sticky service restarted by the system receives a null intent; it goes to the default
        // handling without logging.
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId);
        }
        // The from extra is read as Serializable only for logging; a missing extra logs null.
        Logger.debug("CoreService", "===========onStartCommand===========from=" + intent.getSerializableExtra("from"));
        return super.onStartCommand(intent, flags, startId);
    }
}

/*
 * Process-wide singleton that passes Remote events to registered Handlers as Messages and tells a
 * list of RemoteCallbacks about service connection changes. Events from its RemoteListener go
 * through dispatchIfNew, which forwards only when the stats reporter has no entry for the event's
 * type. notifyAll can also be called directly. The handler list is locked and copied before
 * dispatch, and the callback list is not locked.
 */
package com.telnelor.ilookji.notify;

import android.os.Handler;
import android.os.Message;

import com.telnelor.event.BaseListener;
import com.telnelor.ilookji.ProcessComponent;
import com.telnelor.log.LogConfig;
import com.telnelor.log.Logger;
import com.telnelor.service.Remote;
import com.telnelor.service.RemoteCallback;

import java.util.ArrayList;
import java.util.List;

public final class RemoteNotifier {
    /**
     * Built when the class loads, which also builds the RemoteListener from
     * ProcessComponent.instance.context, so that instance must already be set.
     */
    private static RemoteNotifier instance = new RemoteNotifier();

    private List<Handler> handlers = new ArrayList<Handler>();

    List<RemoteCallback> listeners = new ArrayList<RemoteCallback>();

    Logger logger = new Logger("ViewWatcher", new LogConfig(3, false));

    private final BaseListener viewListener = new RemoteListener(this, ProcessComponent.instance.context);

    private RemoteNotifier() {
    }

    public static RemoteNotifier getInstance() {
        return instance;
    }

    /**
     * Copying under the lock lets handlers be added or removed while a dispatch loop is running.
     */
    private List<Handler> copyHandlers() {
        List<Handler> copies = null;
        synchronized (handlers) {
            copies = new ArrayList<Handler>(handlers);
        }

        return copies;

    }

    public final void addHandler(Handler handler) {
        synchronized (handlers) {
            handlers.add(handler);
        }
    }

    public final void dispatchIfNew(Remote remote) {
        Object lastObj = ProcessComponent.instance.statsReporter.lookup(remote.getType());
        if (lastObj == null) {
            notifyAll(remote);
        }
    }

    public final void addListener(RemoteCallback listener) {
        listeners.add(listener);
    }

    public final void removeListener(RemoteCallback listener) {
        listeners.remove(listener);
    }

    public final void removeHandler(Handler handler) {
        synchronized (handlers) {
            handlers.remove(handler);
        }
    }

    /**
     * Overloads, and does not override, Object.notifyAll(). Each non-null handler gets its own
     * Message, with what set to the event type and obj set to the Remote.
     */
    public final void notifyAll(Remote remote) {
        for (Handler handler : copyHandlers()) {
            if (handler != null) {
                Message msg = Message.obtain();
                msg.what = remote.getType();
                msg.obj = remote;
                handler.sendMessage(msg);
            }
        }
    }
}

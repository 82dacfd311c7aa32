/*
 * Checks that the service declared for the :core process is bound when a listener joins a fresh
 * RemoteNotifier, and that connect and disconnect reach the listener as true and false. The
 * service's own binder is registered with the shadow application, so bindService hands it back
 * within the test process.
 */
package com.telnelor.ilookji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.telnelor.ilookji.notify.RemoteNotifier;
import com.telnelor.service.CoreService;
import com.telnelor.service.ICoreService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

/** The core service in its own process, bound by the notifier's listener. */
public class CoreServiceTest extends AppTestCase {

    @Test
    public void notifierBindsTheCoreServiceAndReportsTheConnection() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName core = new ComponentName(app, CoreService.class);
        assertEquals(app.getPackageName() + ":core", app.getPackageManager().getServiceInfo(core, 0).processName);

        CoreService service = Robolectric.setupService(CoreService.class);
        IBinder binder = service.onBind(new Intent(app, CoreService.class));
        assertTrue(binder instanceof ICoreService);
        assertSame(binder, ((ICoreService) binder).asBinder());
        // From here on, a bindService for this component gets this binder.
        shadowOf(app).setComponentNameAndServiceForBindService(core, binder);

        // the notifier as a new process makes it: its listener binds the service
        Object running = field(RemoteNotifier.class, "instance").get(null);
        // A notifier made through its private constructor starts unbound, as in a new process; it
        // replaces the singleton, and finally puts the old one back so AppTestCase's cleanup
        // clears the usual instance.
        Constructor<RemoteNotifier> make = RemoteNotifier.class.getDeclaredConstructor();
        make.setAccessible(true);
        RemoteNotifier notifier = make.newInstance();
        setStatic(RemoteNotifier.class, "instance", notifier);
        try {
            final List<Boolean> states = new ArrayList<Boolean>();
            notifier.addListener(states::add);
            Intent bound = shadowOf(app).getNextStartedService();
            assertEquals(core, bound.getComponent());
            // The connection is delivered on the main looper, so it reaches the listener as true
            // only after idle().
            idle();
            assertEquals("[true]", states.toString());

            // the core process goes away
            List<ServiceConnection> connections = shadowOf(app).getBoundServiceConnections();
            // The last bound connection is the notifier's; calling it as the platform would when
            // the core process dies must report false.
            connections.get(connections.size() - 1).onServiceDisconnected(core);
            assertEquals("[true, false]", states.toString());
        } finally {
            setStatic(RemoteNotifier.class, "instance", running);
        }
    }
}

package com.telnelor.ilookji;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.os.Looper;

import com.telnelor.ilookji.activity.SplashActivity;
import com.telnelor.ilookji.activity.home.MainActivity;

import com.telnelor.ilookji.db.DbHelper;
import com.telnelor.ilookji.notify.RemoteNotifier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import stubserver.StubServer;

/**
 * Base of the app's tests: the stand-in server is up, the main looper is driven by hand, and the
 * process-wide state the app keeps in statics (one database, one preferences file, the signed-in
 * user, the notifier's handlers) is let go after each test, as a new process would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    @Before
    public final void startServer() {
        StubServer.start();
    }

    @After
    public final void endProcess() throws Exception {
        idle();
        DatabaseHelperHolder.close();
        setStatic(PreferenceStore.class, "prefs", null);
        clearCache(PreferenceStore.class, "resultCache");
        clearCache(PreferenceStore.class, "listCache");
        UserSession.currentUser = null;
        Object notifier = RemoteNotifier.getInstance();
        ((List<?>) field(RemoteNotifier.class, "handlers").get(notifier)).clear();
        ((List<?>) field(RemoteNotifier.class, "listeners").get(notifier)).clear();
        setStatic(Class.forName("com.telnelor.h.storage.StorageManager"), "instance", null);
        // the server's ports are let go too: a test in another sandbox (another graphics mode)
        // loads its own StubServer class, which must bind them
        StubServer.start().stop();
    }

    /** Runs what is due on the main looper now. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Moves the clock on, running what falls due on the main looper. */
    protected static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Runs the main looper until the condition holds, giving the background threads (requests to
     * the server, image loads) up to 10 s of real time. The looper's clock moves with the real one
     * (the app reads System.currentTimeMillis, which Robolectric leaves real).
     */
    protected static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            advance(20);
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out waiting for " + what);
    }

    /** The app's start: the manifest's launcher screen, whose countdown opens the main screen. */
    protected static MainActivity startApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        final Activity splash = start(SplashActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        waitFor("the main screen", () -> shadowOf(splash).peekNextStartedActivity() != null);
        return (MainActivity) startNext(splash);
    }

    /** The app's start on a device with its storage mounted and room on it. */
    protected static MainActivity startWithStorage() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1 << 16, 1 << 16, 1 << 16);
        return startApp();
    }

    /** The dialog showing on the given screen, if any. */
    protected static Dialog dialogOn(Context activity) {
        Dialog found = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            Context context = dialog.getContext();
            while (context != activity && context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (context == activity && dialog.isShowing()) {
                found = dialog;
            }
        }
        return found;
    }

    /** The id of the saved group with this name, null when there is none. */
    protected static Integer groupId(String name) {
        Cursor cursor = DbHelper.query("select _group_id from _group where _group_name = ?", name);
        Integer id = cursor.moveToNext() ? cursor.getInt(0) : null;
        cursor.close();
        return id;
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the activity the given one asked for last. */
    protected static Activity startNext(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            fail("no activity started from " + from.getClass().getSimpleName());
        }
        return start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
    }

    protected static Field field(Class<?> type, String name) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    protected static void setStatic(Class<?> type, String name, Object value) throws Exception {
        field(type, name).set(null, value);
    }

    private static void clearCache(Class<?> type, String name) throws Exception {
        Object cache = field(type, name).get(null);
        ((Map<?, ?>) field(cache.getClass(), "entries").get(cache)).clear();
    }

    /** The one database of the process: closed, so the next process opens its own. */
    private static final class DatabaseHelperHolder {
        static void close() throws Exception {
            Object helper = field(DbHelper.class, "helper").get(null);
            if (helper != null) {
                ((android.database.sqlite.SQLiteDatabase) field(helper.getClass(), "db").get(helper)).close();
                setStatic(DbHelper.class, "helper", null);
            }
        }
    }
}

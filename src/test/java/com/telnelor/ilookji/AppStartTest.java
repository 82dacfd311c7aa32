/*
 * Checks the start path the manifest sets up. Its launcher intent names SplashActivity, whose
 * countdown opens MainActivity with four pager pages and the home tab selected. A second test
 * checks the process-name lookup, which keeps asking ActivityManager until the app's own process
 * appears in the list.
 */
package com.telnelor.ilookji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.support.v4.view.ViewPager;

import com.telnelor.ilookji.activity.SplashActivity;
import com.telnelor.ilookji.activity.home.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivityManager;

import java.util.Collections;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class AppStartTest extends AppTestCase {

    @Test
    public void splashOpensMainWhoseTabsShow() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof ShareApplication);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        final Activity splash = start(SplashActivity.class, launch);
        // One second of looper time is not enough for the countdown, so nothing has been started
        // yet; waitFor then gives it real time.
        advance(1000);
        assertEquals(null, shadowOf(splash).peekNextStartedActivity());
        waitFor("the countdown to open the next screen", () -> shadowOf(splash).peekNextStartedActivity() != null);
        Activity main = startNext(splash);
        assertTrue(splash.isFinishing());
        assertTrue(main instanceof MainActivity);

        ViewPager pager = (ViewPager) main.findViewById(R.id.home_pager);
        // The home pager holds four pages.
        assertEquals(4, pager.getAdapter().getCount());
        assertTrue(main.findViewById(R.id.tv_tab_home).isSelected());
        assertTrue(main.findViewById(R.id.tv_tab_more).isShown());
    }

    @Test
    public void processNameIsPolledAgainWhileTheManagerGivesNoList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowActivityManager manager = shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE));
        RunningAppProcessInfo own = new RunningAppProcessInfo(app.getPackageName(), Process.myPid(), null);
        // with no processes held, the manager gives null, as the platform may
        manager.setProcesses(Collections.<RunningAppProcessInfo>emptyList());
        // A second thread adds the app's own process after 300 ms; getCurrentProcessName blocks
        // this thread until then, so it can return the package name only by asking again after the
        // null answer.
        ScheduledExecutorService later = Executors.newSingleThreadScheduledExecutor();
        later.schedule(() -> manager.setProcesses(Collections.singletonList(own)), 300, TimeUnit.MILLISECONDS);
        assertEquals(app.getPackageName(), ProcessNameResolver.getCurrentProcessName(app));
        // Stops the scheduler's thread once its single task has run.
        later.shutdown();
    }
}

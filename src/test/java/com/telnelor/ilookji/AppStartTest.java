package com.telnelor.ilookji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.telnelor.ilookji.activity.SplashActivity;
import com.telnelor.ilookji.activity.home.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class AppStartTest extends AppTestCase {

    @Test
    public void splashOpensMainWhoseTabsShow() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof ShareApplication);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        final Activity splash = start(SplashActivity.class, launch);
        advance(1000);
        assertEquals(null, shadowOf(splash).peekNextStartedActivity());
        waitFor("the countdown to open the next screen", () -> shadowOf(splash).peekNextStartedActivity() != null);
        Activity main = startNext(splash);
        assertTrue(splash.isFinishing());
        assertTrue(main instanceof MainActivity);

        ViewPager pager = (ViewPager) main.findViewById(R.id.home_pager);
        assertEquals(4, pager.getAdapter().getCount());
        assertTrue(main.findViewById(R.id.tv_tab_home).isSelected());
        assertTrue(main.findViewById(R.id.tv_tab_more).isShown());
    }
}

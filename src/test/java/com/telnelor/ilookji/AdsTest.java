/*
 * Drives the app's ad code under Robolectric and reads the results from ShadowLog, the ad layouts
 * and AdRotator's statics. Splash launches alternate between two networks through a stored key.
 * Banners swap on a 30 s timer that stops while the screen is paused. Interstitials come due by a
 * call count whose interval grows after each shown ad. The interstitial tests reset the static
 * counters first, because values left by earlier tests would move the call on which a show comes
 * due.
 */
package com.telnelor.ilookji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnelor.ilookji.activity.AboutActivity;
import com.telnelor.ilookji.activity.FullAdActivity;
import com.telnelor.ilookji.activity.SplashActivity;
import com.telnelor.ilookji.ads.AdRotator;
import com.telnelor.ilookji.ads.BaiduAdLoader;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Ads through the stand-ins: splash, banners, interstitials and the full-screen ad. */
public class AdsTest extends AppTestCase {

    /**
     * The message one network logs under the admsg: tag when an interstitial has loaded; the other
     * network's show is counted by its onAdPresent line instead.
     */
    private static final String QQ_LOADED = "Intertistial AD  ReadyToShow";

    /**
     * Counts exact matches among everything logged under the tag so far, so each assertion
     * compares against a running total that only grows within a test.
     */
    private static int logged(String tag, String message) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.equals(message)) {
                count++;
            }
        }
        return count;
    }

    /** A resumed About screen, built so the test can pause it. */
    private static ActivityController<AboutActivity> about() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AboutActivity.class);
        // setup() takes the screen through create, start and resume; the controller is returned so
        // a test can pause or resume it later.
        return Robolectric.buildActivity(AboutActivity.class, intent).setup();
    }

    /** The interstitial counters as a new process has them; the main screen sets the interval. */
    private static void newProcessCounters() throws Exception {
        // All four values are statics; resetting them makes the first due call fall on the same
        // count in every test, whatever ran before.
        setStatic(AdRotator.class, "interstitialChecks", 0);
        setStatic(AdRotator.class, "interstitialRotation", 0);
        setStatic(BaiduAdLoader.class, "showPending", false);
        AdRotator.resetAdInterval();
    }

    /** Makes calls that come due for an interstitial, as the browsing screens make them. */
    private static void dueCalls(AboutActivity activity, int count) {
        // idle() after each call lets the work a call posts to the main looper finish before the
        // next call comes.
        for (int i = 0; i < count; i++) {
            activity.showInterstitialAd();
            idle();
        }
    }

    private static Class<?> banner(RelativeLayout adLayout) {
        // Exactly one banner is expected; its class tells which network's view fills the layout.
        assertEquals(1, adLayout.getChildCount());
        return adLayout.getChildAt(0).getClass();
    }

    @Test
    public void splashAdAlternatesBetweenTheNetworks() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        SplashActivity first = start(SplashActivity.class, launch);
        idle();
        assertEquals(1, ((RelativeLayout) first.findViewById(R.id.tt_splash_container)).getChildCount());
        assertEquals(1, logged("QQAd", "splash  present"));
        assertEquals(0, logged("RSplashActivity", "onAdPresent"));
        // The key stored by a launch picks the next splash network, and the second launch flips
        // it.
        assertEquals(2L, PreferenceStore.getLong("ad_key", 0));

        SplashActivity second = start(SplashActivity.class, launch);
        idle();
        assertEquals(1, ((RelativeLayout) second.findViewById(R.id.tt_splash_container)).getChildCount());
        // The counts are running totals: the first tag still reads 1, so only the other network
        // presented this time, and ad_key has gone from 2 to 1.
        assertEquals(1, logged("QQAd", "splash  present"));
        assertEquals(1, logged("RSplashActivity", "onAdPresent"));
        assertEquals(1L, PreferenceStore.getLong("ad_key", 0));
    }

    @Test
    public void bannerSwitchesNetworkEveryThirtySecondsWhileResumed() {
        ActivityController<AboutActivity> controller = about();
        RelativeLayout adLayout = (RelativeLayout) controller.get().findViewById(R.id.ad_layout);
        assertEquals(View.VISIBLE, adLayout.getVisibility());
        Class<?> first = banner(adLayout);
        // At 29 s the banner is the same; the swap falls at 30 s, and at 60 s the first network is
        // back.
        advance(29000);
        assertEquals(first, banner(adLayout));
        advance(1000);
        Class<?> second = banner(adLayout);
        assertNotEquals(first, second);
        advance(30000);
        assertEquals(first, banner(adLayout));

        // The timer stops while paused, so 90 s bring no swap; after resume a full 30 s pass and
        // the rotation goes on to the second network rather than restarting.
        controller.pause();
        advance(90000);
        assertEquals(first, banner(adLayout));
        controller.resume();
        advance(30000);
        assertEquals(second, banner(adLayout));
    }

    @Test
    public void interstitialShowsOnEveryDueCallAlternatingNetworks() throws Exception {
        newProcessCounters();
        AboutActivity about = about().get();
        // With fresh counters, 11 calls load nothing; the 12th loads and shows one network's ad
        // and raises the interval to 13.
        dueCalls(about, 11);
        assertEquals(0, logged("admsg:", QQ_LOADED));
        dueCalls(about, 1);
        assertEquals(1, logged("admsg:", QQ_LOADED));
        assertEquals(13, AdRotator.adInterval);

        // The next show takes 13 calls and goes to the other network, while the first network's
        // load count stays at 1; the interval then reaches 14.
        dueCalls(about, 12);
        assertEquals(0, logged("InterstitialAd", "onAdPresent"));
        dueCalls(about, 1);
        assertEquals(1, logged("InterstitialAd", "onAdPresent"));
        assertEquals(1, logged("admsg:", QQ_LOADED));
        assertEquals(14, AdRotator.adInterval);
    }

    @Test
    public void interstitialIsDroppedOnAPausedOrClosingScreen() throws Exception {
        newProcessCounters();
        ActivityController<AboutActivity> controller = about();
        AboutActivity about = controller.get();
        controller.pause();
        // the other network shows what it loads while the screen is still there
        dueCalls(about, 12);
        assertEquals(1, logged("admsg:", QQ_LOADED));
        assertEquals(13, AdRotator.adInterval);
        // a deferred show comes ready while the screen is paused: dropped, interval kept
        dueCalls(about, 13);
        assertEquals(0, logged("InterstitialAd", "onAdPresent"));
        // The dropped show leaves the interval at 13, so the following show again takes 13 calls.
        assertEquals(13, AdRotator.adInterval);
        controller.resume();
        // Resuming does not bring the dropped ad back.
        idle();
        assertEquals(0, logged("InterstitialAd", "onAdPresent"));
        // loaded for a closing screen: not shown
        about.finish();
        dueCalls(about, 13);
        // After finish the rotation is back on the first network, which loads (the count reaches
        // 2) but does not show, so the interval still stays 13.
        assertEquals(2, logged("admsg:", QQ_LOADED));
        assertEquals(13, AdRotator.adInterval);
    }

    @Test
    public void fullAdCountsDownAndClosesByButtonOrAtTheEnd() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullAdActivity.class);
        // Two instances are started from one intent: one is closed by its button, the other is
        // left to count down, which shows that each ends on its own.
        FullAdActivity closed = start(FullAdActivity.class, intent);
        FullAdActivity waited = start(FullAdActivity.class, intent);
        final TextView countdown = (TextView) closed.findViewById(R.id.countdown_text);
        assertEquals("10", countdown.getText().toString());
        View close = closed.findViewById(R.id.btn_close);
        assertEquals(View.VISIBLE, close.getVisibility());
        assertEquals(1, ((RelativeLayout) closed.findViewById(R.id.layout_ad)).getChildCount());

        // waitFor sleeps in real time and the countdown follows that time, so the text moves off
        // 10 after about a second.
        waitFor("a second counted down", () -> !"10".equals(countdown.getText().toString()));
        int left = Integer.parseInt(countdown.getText().toString());
        assertTrue(left > 0 && left < 10);
        close.performClick();
        assertTrue(closed.isFinishing());
        assertFalse(waited.isFinishing());

        // The remaining screen finishes by itself with its text at 0, inside waitFor's 10 s of
        // real time.
        waitFor("the end of the countdown", waited::isFinishing);
        assertEquals("0", ((TextView) waited.findViewById(R.id.countdown_text)).getText().toString());
    }
}

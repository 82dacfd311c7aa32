/*
 * Exercises the more-apps screens against the local StubServer. The list is fetched at most once a
 * day and kept in KeyValueStore, with its date in PreferenceStore. The detail screen loads its
 * images on other threads. MoreAppOpener guards against repeated opens, and MoreAppStatusTask runs
 * the ad status check from the app's start. Statics that outlive a test are reset before each one,
 * and checks that nothing was sent wait a fixed second because there is nothing to wait for.
 */
package com.telnelor.ilookji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.telnelor.ilookji.activity.AboutActivity;
import com.telnelor.ilookji.activity.MoreAppActivity;
import com.telnelor.ilookji.activity.MoreAppDetailActivity;
import com.telnelor.ilookji.activity.SplashActivity;
import com.telnelor.ilookji.activity.home.MainActivity;
import com.telnelor.ilookji.ads.AdRotator;
import com.telnelor.ilookji.db.DbHelper;
import com.telnelor.ilookji.db.KeyValueStore;
import com.telnelor.ilookji.moreapps.MoreAppStatusTask;
import com.telnelor.ilookji.moreapps.model.MoreAppOpener;
import com.telnelor.util.DateUtils;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** More apps: the list, the detail screen, opening an app and the ad status. */
public class MoreAppsTest extends AppTestCase {

    /** What a new process starts with: no app opened, no status check yet. */
    @Before
    public void newProcess() throws Exception {
        // A lastCheckTime of -1 counts as no status check yet, so the first screen started may
        // send one; the open guard starts with no app remembered.
        setStatic(MoreAppOpener.class, "lastOpenUrl", null);
        setStatic(MoreAppOpener.class, "lastOpenTime", 0L);
        setStatic(MoreAppStatusTask.class, "lastCheckTime", -1L);
    }

    private static String today() {
        // Uses the same pattern as the stored date values, so a date can be compared with today as
        // a string.
        return DateUtils.formatNow("yyyyMMdd");
    }

    private static MoreAppActivity moreApps() {
        return start(MoreAppActivity.class, new Intent(RuntimeEnvironment.getApplication(), MoreAppActivity.class));
    }

    private static ListView list(Activity more) {
        return (ListView) more.findViewById(R.id.list_view);
    }

    /** The row of the list at this position (the header is row 0). */
    private static View row(ListView list, int position) {
        // Builds a fresh row from the adapter rather than a recycled one; the adapter's count
        // includes the header, so three apps give 4.
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void clearStatus() {
        // Removes both the kept status and its date, so neither the day check nor the cached value
        // finds anything.
        DbHelper.execute("delete from key_map where _name = ?", "more_app_status");
        PreferenceStore.putString("more_app_status_date", null);
    }

    private static boolean statusCached() {
        return !TextUtils.isEmpty(KeyValueStore.getValue("more_app_status"));
    }

    private static boolean logged(String tag, String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.equals(message)) {
                return true;
            }
        }
        return false;
    }

    /** Gives a request, if one was sent, the time to come back. */
    private static void settle() throws Exception {
        // A fixed 1 s of real time covers a request that should not have been sent; idle() then
        // runs whatever came back.
        Thread.sleep(1000);
        idle();
    }

    @Test
    public void moreAppsListsTheServersAppsUnderTheHeaderButtons() throws Exception {
        MainActivity main = start(MainActivity.class, new Intent());
        main.findViewById(R.id.tv_tab_more).performClick();
        MoreAppActivity more = (MoreAppActivity) startNext(main);
        final ListView list = list(more);
        // The header plus the server's three apps, which arrive on a background thread.
        waitFor("the apps", () -> list.getAdapter().getCount() == 4);
        View first = row(list, 1);
        assertEquals("Sky Notes", text(first, R.id.more_app_title));
        assertEquals("v1.1 · 2.3M", text(first, R.id.more_app_size));
        assertEquals("A small sample app", text(first, R.id.more_app_describe));
        // The first app has two covers; the third has none, so its covers strip is gone and a
        // placeholder shows.
        assertEquals(2, ((LinearLayout) first.findViewById(R.id.covers_container)).getChildCount());
        View third = row(list, 3);
        assertEquals("Day Planner", text(third, R.id.more_app_title));
        assertEquals(View.GONE, third.findViewById(R.id.covers_container).getVisibility());
        assertEquals(View.VISIBLE, third.findViewById(R.id.more_app_placeholder).getVisibility());
        // kept for the day
        assertEquals(today(), PreferenceStore.getString("more_app_info_date"));
        assertTrue(KeyValueStore.getValue("more_app_info").contains("Tile Match"));

        // header: app wall, the two interstitials, About
        more.findViewById(R.id.btn_more_tencent).performClick();
        // The interstitial button makes a due show here, which raises the interval by one.
        int interval = AdRotator.adInterval;
        more.findViewById(R.id.btn_more_ad).performClick();
        idle();
        assertEquals(interval + 1, AdRotator.adInterval);
        more.findViewById(R.id.btn_full_ad).performClick();
        idle();
        assertTrue(logged("InterstitialAd", "onAdPresent"));
        more.findViewById(R.id.btn_about).performClick();
        assertEquals(AboutActivity.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());

        // a row opens the app's detail
        list.performItemClick(row(list, 2), 2, 2);
        Intent detail = shadowOf(more).getNextStartedActivity();
        assertEquals(MoreAppDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Position 0 is the header, so a click there starts nothing.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertNull(shadowOf(more).getNextStartedActivity());
    }

    @Test
    public void detailShowsTheAppAndOpensItOnceWithinFiveSeconds() throws Exception {
        MoreAppActivity more = moreApps();
        final ListView list = list(more);
        waitFor("the apps", () -> list.getAdapter().getCount() == 4);
        list.performItemClick(row(list, 1), 1, 1);
        final MoreAppDetailActivity detail = (MoreAppDetailActivity) startNext(more);
        View page = detail.getWindow().getDecorView();
        assertEquals("Sky Notes", text(page, R.id.app_name));
        assertEquals("Version 1.1 · Size 2.3M", text(page, R.id.app_version_size));
        assertEquals("A small sample app", text(page, R.id.app_describe));
        assertEquals("Sky Notes is a sample entry of the more-apps list.", text(page, R.id.app_introduce));
        final LinearLayout covers = (LinearLayout) detail.findViewById(R.id.cover_container);
        assertEquals(2, covers.getChildCount());
        waitFor("the icon and the covers", () -> ((ImageView) detail.findViewById(R.id.app_icon)).getDrawable() != null
                && ((ImageView) covers.getChildAt(0)).getDrawable() != null
                && ((ImageView) covers.getChildAt(1)).getDrawable() != null);

        // StubServer.start() returns the running server; its clicks list is read before and after
        // the tap so only this test's report is counted.
        final int clicks = StubServer.start().clicks.size();
        detail.findViewById(R.id.btn_open).performClick();
        Intent open = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("http://example.com/app1.apk", open.getDataString());
        // The report goes out on another thread, so the test waits for it; it carries app_id,
        // game_id and the phone information.
        waitFor("the click report", () -> StubServer.start().clicks.size() == clicks + 1);
        JSONObject click = StubServer.start().clicks.get(clicks);
        assertEquals(1, click.getInt("app_id"));
        assertEquals(700, click.getInt("game_id"));
        assertFalse(click.getString("phone_info").isEmpty());

        // A second tap on the same app straight after the first falls within five seconds, so no
        // intent starts and a toast shows instead.
        detail.findViewById(R.id.btn_open).performClick();
        assertNull(shadowOf(detail).getNextStartedActivity());
        assertEquals("你点得太快了， 休息一下吧", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void openGuardHoldsOnlyTheSameAppAndRowsOpenFromTheList() throws Exception {
        MoreAppActivity more = moreApps();
        final ListView list = list(more);
        waitFor("the apps", () -> list.getAdapter().getCount() == 4);
        // a row's own button opens the app, a tap on the row its detail
        row(list, 1).findViewById(R.id.more_app_action_btn).performClick();
        assertEquals("http://example.com/app1.apk", shadowOf(more).getNextStartedActivity().getDataString());
        row(list, 2).findViewById(R.id.more_app_action_btn).performClick();
        assertEquals("http://example.com/app2.apk", shadowOf(more).getNextStartedActivity().getDataString());
        // Opening another app moved the guard on, so the first app opens again; only a repeat of
        // the last opened app is held back.
        row(list, 1).findViewById(R.id.more_app_action_btn).performClick();
        assertEquals("http://example.com/app1.apk", shadowOf(more).getNextStartedActivity().getDataString());
        row(list, 1).findViewById(R.id.more_app_action_btn).performClick();
        assertNull(shadowOf(more).getNextStartedActivity());
        // performClick on a row that is not attached reaches only the row's own click listener,
        // which opens the detail.
        row(list, 3).performClick();
        Intent detail = shadowOf(more).getNextStartedActivity();
        assertEquals(MoreAppDetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    @Test
    public void listIsFetchedOnceADayAndReadFromTheCacheOtherwise() throws Exception {
        // kept today: read from the cache, the server is not asked
        KeyValueStore.putValue("more_app_info", "{\"code\":0,\"data\":[{\"app_id\":9,\"app_name\":\"Kept App\"}]}");
        PreferenceStore.putString("more_app_info_date", today());
        // The one kept app gives 2 rows with the header.
        final ListView kept = list(moreApps());
        waitFor("the kept list", () -> kept.getAdapter().getCount() == 2);
        // settle() makes sure no late fetch replaces the kept list.
        settle();
        assertEquals(2, kept.getAdapter().getCount());
        assertEquals("Kept App", text(row(kept, 1), R.id.more_app_title));

        // kept another day: fetched again and kept for today
        PreferenceStore.putString("more_app_info_date", "20000101");
        // An old date sends a new request; its result replaces the kept JSON and the date becomes
        // today.
        final ListView fetched = list(moreApps());
        waitFor("the server's list", () -> fetched.getAdapter().getCount() == 4);
        assertEquals(today(), PreferenceStore.getString("more_app_info_date"));
        assertFalse(KeyValueStore.getValue("more_app_info").contains("Kept App"));
    }

    @Test
    public void startOfTheAppChecksTheAdStatusAndKeepsIt() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Starting the splash screen alone is enough to send the status check.
        start(SplashActivity.class, launch);
        waitFor("the ad status kept", MoreAppsTest::statusCached);
        JSONObject kept = new JSONObject(KeyValueStore.getValue("more_app_status"));
        // The server's ad_open value of 1 is kept as sent and read back by loadStatus as open.
        assertEquals(1, kept.getJSONObject("data").getInt("ad_open"));
        assertEquals(today(), PreferenceStore.getString("more_app_status_date"));
        assertTrue(MoreAppStatusTask.loadStatus().isAdOpen());
    }

    @Test
    public void adStatusWaitsHalfAnHourAndADay() throws Exception {
        // With nothing kept, the status reads as not open.
        assertFalse(MoreAppStatusTask.loadStatus().isAdOpen());
        start(MainActivity.class, new Intent());
        waitFor("the ad status kept", MoreAppsTest::statusCached);

        // within half an hour the main screen sends no check
        clearStatus();
        // The date was cleared as well, so only the half-hour gate stops this request.
        start(MainActivity.class, new Intent());
        settle();
        assertFalse(statusCached());

        // half an hour on: checked again
        setStatic(MoreAppStatusTask.class, "lastCheckTime", System.currentTimeMillis() - 1800000L);
        // lastCheckTime now lies 1800000 ms (30 min) back, so by the time of the check a little
        // more has passed and the request goes out, dating the status today again.
        start(MainActivity.class, new Intent());
        waitFor("the ad status kept", MoreAppsTest::statusCached);

        // half an hour on, but already kept today: no request
        DbHelper.execute("delete from key_map where _name = ?", "more_app_status");
        // Only the kept value is removed and the date still says today, so the day gate alone
        // holds this request back.
        setStatic(MoreAppStatusTask.class, "lastCheckTime", System.currentTimeMillis() - 1800000L);
        start(MainActivity.class, new Intent());
        settle();
        assertFalse(statusCached());
    }
}

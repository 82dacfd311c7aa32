package com.telnelor.ilookji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.telnelor.ilookji.activity.AboutActivity;
import com.telnelor.ilookji.activity.home.MainActivity;
import com.telnelor.util.DateUtils;

import org.junit.Test;

/** About: the version label, the update check by its button and the automatic one. */
public class AboutTest extends AppTestCase {

    /** The text of a dialog view, null while the view is hidden. */
    private static String text(Dialog dialog, int id) {
        View view = dialog.findViewById(id);
        return view.getVisibility() == View.VISIBLE ? ((TextView) view).getText().toString() : null;
    }

    private static String today() {
        return DateUtils.formatNow("yyyyMMdd");
    }

    /** Opens the main screen and runs its first 4 s; the check, if sent, has time to come back. */
    private static MainActivity mainAfterFourSeconds() throws Exception {
        MainActivity main = start(MainActivity.class, new Intent());
        advance(3900);
        Thread.sleep(300);
        idle();
        assertNull(dialogOn(main));
        advance(100);
        Thread.sleep(500);
        idle();
        return main;
    }

    @Test
    public void aboutFromMoreAppsShowsVersionAndOffersTheNewerOne() throws Exception {
        MainActivity main = start(MainActivity.class, new Intent());
        main.findViewById(R.id.tv_tab_more).performClick();
        Activity more = startNext(main);
        more.findViewById(R.id.btn_about).performClick();
        final AboutActivity about = (AboutActivity) startNext(more);
        assertEquals("Version 1.0", ((TextView) about.findViewById(R.id.version_info)).getText().toString());

        View check = about.findViewById(R.id.check);
        check.performClick();
        assertTrue(check.isSelected());
        assertEquals(View.VISIBLE, about.findViewById(R.id.loading).getVisibility());
        waitFor("the version dialog", () -> dialogOn(about) != null);
        Dialog dialog = dialogOn(about);
        assertEquals("Check for updates", text(dialog, R.id.dialog_title));
        assertEquals("Faster paging and bug fixes.", text(dialog, R.id.dialog_message));
        assertEquals("Update now", text(dialog, R.id.dialog_btn_positive));
        assertEquals("Cancel", text(dialog, R.id.dialog_btn_negative));
        assertFalse(check.isSelected());
        assertEquals(View.GONE, about.findViewById(R.id.loading).getVisibility());
        // an update is pending: the day is not marked as checked
        assertNull(PreferenceStore.getString("vsr_c_update2"));

        dialog.findViewById(R.id.dialog_btn_positive).performClick();
        assertFalse(dialog.isShowing());
        Intent download = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://example.com/ilookji-1.1.apk", download.getDataString());
    }

    @Test
    public void mainChecksForUpdatesFourSecondsAfterOpening() throws Exception {
        MainActivity main = mainAfterFourSeconds();
        waitFor("the update dialog", () -> dialogOn(main) != null);
        Dialog dialog = dialogOn(main);
        assertEquals("Faster paging and bug fixes.", text(dialog, R.id.dialog_message));
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.dialog_btn_negative).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void automaticCheckRunsAtMostOnceADayAndSilently() throws Exception {
        // checked today already: no request, so no dialog although the server has a newer version
        PreferenceStore.putString("vsr_c_update2", today());
        assertNull(dialogOn(mainAfterFourSeconds()));

        // another day, and this build is the newest: nothing shown, today is marked as checked
        PreferenceStore.putString("vsr_c_update2", "20000101");
        ShareApplication.versionCode = 2;
        MainActivity main = mainAfterFourSeconds();
        waitFor("the day marked as checked", () -> today().equals(PreferenceStore.getString("vsr_c_update2")));
        assertNull(dialogOn(main));

        // the same by the button: the dialog says so, with one button
        AboutActivity about = start(AboutActivity.class, new Intent());
        about.findViewById(R.id.check).performClick();
        waitFor("the version dialog", () -> dialogOn(about) != null);
        assertEquals("A new version is available.", text(dialogOn(about), R.id.dialog_message));
        assertEquals("OK", text(dialogOn(about), R.id.dialog_btn_positive));
        assertNull(text(dialogOn(about), R.id.dialog_btn_negative));
    }
}

/*
 * Drives the picture preview as a user would: from the main list into a category's covers, then
 * into Landscapes 9, with pictures served by StubServer. The tests cover the page status, download
 * progress sent through RemoteSender, the disk cache used when the server is stopped, each popup
 * menu item, and the new-group screen's name and VIP rules. They also check that reports and
 * favours reach the server once per picture. Server lists and the picture table are compared
 * against counts taken at the start of a test, since earlier activity may already be recorded.
 * Helpers open the menu by item text, read the group dialog rows and the picture table, and pull
 * shared intents out of the chooser.
 */
package com.telnelor.ilookji.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.telnelor.h.storage.CacheType;
import com.telnelor.h.storage.StorageHelper;
import com.telnelor.ilookji.AppTestCase;
import com.telnelor.ilookji.R;
import com.telnelor.ilookji.UserSession;
import com.telnelor.ilookji.activity.home.MainActivity;
import com.telnelor.ilookji.db.DbHelper;
import com.telnelor.ilookji.model.UserInfo;
import com.telnelor.ilookji.notify.RemoteSender;
import com.telnelor.ui.popmenu.PopMenuItem;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

/** The picture preview, its menu, and new favourite groups. */
public class PreviewTest extends AppTestCase {

    @Test
    public void previewShowsPicturesProgressAndImagesFromServerThenDisk() throws Exception {
        PicturePreviewActivity preview = openPreview(startWithStorage());
        assertEquals("Landscapes 9", preview.getTitle());
        TextView status = (TextView) preview.findViewById(R.id.status_view);
        assertEquals("1 / 3", status.getText().toString());
        // shownBitmap gives null until the 240-wide picture is decoded on the current page, so the
        // test polls.
        waitFor("the first picture", () -> shownBitmap(preview) != null);
        assertEquals(240, shownBitmap(preview).getWidth());
        // Once shown, the downloaded p021 has a path in the picture data cache.
        assertFalse(StorageHelper.getPath("p021", CacheType.TYPE_DATA_PICTURE).isEmpty());

        // The status text changes as soon as the page changes, with no wait.
        preview.pager.setCurrentItem(1);
        assertEquals("2 / 3", status.getText().toString());
        TextView description = (TextView) preview.findViewById(R.id.description_view);
        assertEquals(View.GONE, description.getVisibility());
        // what the downloader reports: bytes so far, then the length, matched by the picture's url
        RemoteSender.sendImage("pic/p022", 2048, 5120);
        // Progress for p021 is ignored here: the description follows only the current page's
        // picture, p022. Its 2048 of 5120 bytes show as 2 KB of 5 KB, since 2048 / 1024 = 2 and
        // 5120 / 1024 = 5.
        RemoteSender.sendImage("pic/p021", 1024, 5120);
        idle();
        assertEquals(View.VISIBLE, description.getVisibility());
        assertEquals("Loading 2 KB of 5 KB", description.getText().toString());
        // The description hides once the bytes so far reach the length.
        RemoteSender.sendImage("pic/p022", 5120, 5120);
        idle();
        assertEquals(View.GONE, description.getVisibility());

        // the same pictures again, with the server down: from the disk cache
        waitFor("the second picture saved", () -> !StorageHelper.getPath("p022", CacheType.TYPE_DATA_PICTURE).isEmpty());
        // Takes the stub server down, so the second preview has only the disk cache to load from.
        StubServer.start().stop();
        PicturePreviewActivity.startServer(preview, "Landscapes 9", 9, 1001);
        PicturePreviewActivity again = (PicturePreviewActivity) startNext(preview);
        assertEquals("1 / 3", ((TextView) again.findViewById(R.id.status_view)).getText().toString());
        waitFor("the first picture from disk", () -> shownBitmap(again) != null);
        assertEquals(240, shownBitmap(again).getWidth());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the shared screenshot is drawn
    public void menuFavouritesIntoGroupsReportsSetsWallpaperSavesAndShares() throws Exception {
        PicturePreviewActivity preview = openPreview(startWithStorage());
        waitFor("the first picture", () -> shownBitmap(preview) != null);
        // Used here to read the requests the server recorded. Counting them first makes the later
        // checks relative to this test.
        StubServer server = StubServer.start();
        int favours = server.favours.size();

        // favourite into the default group
        Dialog groups = menu(preview, "Add to favourites");
        // Before any group is made, the chooser lists only the default group.
        assertEquals(Arrays.asList("Default group"), rows(groups));
        clickRow(groups, 0);
        assertEquals("Added to Default group", ShadowToast.getTextOfLatestToast());
        assertFalse(groups.isShowing());
        // Rows read picture id:group id, and the default group is stored as -1.
        assertEquals(Arrays.asList("21:-1"), pictureRows());
        waitFor("the favour report", () -> server.favours.size() == favours + 1);
        // The favour report carries the picture id and its parent's id 9, both as strings.
        assertEquals("{\"pic_id\":\"21\",\"p_id\":\"9\"}", server.favours.get(favours).toString());
        // un-favourite
        assertEquals(null, menu(preview, "Remove from favourites"));
        assertEquals(Arrays.asList(), pictureRows());

        // a new group, then saving into it
        groups = menu(preview, "Add to favourites");
        // The positive button closes the chooser and asks for a new group screen for a result.
        groups.findViewById(R.id.dialog_btn_positive).performClick();
        assertFalse(groups.isShowing());
        // The started activity is only recorded, so the test starts AddGroupActivity itself and
        // hands its result back to the preview by hand.
        Intent forResult = shadowOf(preview).getNextStartedActivityForResult().intent;
        AddGroupActivity add = start(AddGroupActivity.class, forResult);
        ((EditText) add.findViewById(R.id.txt_category)).setText("Trips");
        add.findViewById(R.id.btn_save).performClick();
        assertTrue(add.isFinishing());
        shadowOf(preview).receiveResult(forResult, Activity.RESULT_OK, shadowOf(add).getResultIntent());
        // Once the result comes back, the preview shows the chooser again, now with the new group.
        groups = ShadowDialog.getLatestDialog();
        assertTrue(groups.isShowing());
        assertEquals(Arrays.asList("Default group", "Trips"), rows(groups));
        clickRow(groups, 1);
        assertEquals("Added to Trips", ShadowToast.getTextOfLatestToast());
        // Picture 21 is still a single row, now under the Trips group id.
        assertEquals(Arrays.asList("21:" + groupId("Trips")), pictureRows());

        // favourite all, into the default group
        clickRow(menu(preview, "Add all to favourites"), 0);
        assertEquals(Arrays.asList("21:-1", "22:-1", "23:-1"), pictureRows());

        int reports = server.reports.size();
        menu(preview, "Report");
        waitFor("the report", () -> server.reports.size() == reports + 1);
        assertEquals("{\"pic_id\":\"21\",\"p_id\":\"9\"}", server.reports.get(reports).toString());

        menu(preview, "Set as wallpaper");
        assertEquals("Wallpaper set", ShadowToast.getTextOfLatestToast());
        // The bitmap handed to the wallpaper manager must equal the one on screen.
        assertEquals(shownBitmap(preview), shadowOf(WallpaperManager.getInstance(preview)).getBitmap(WallpaperManager.FLAG_SYSTEM));

        menu(preview, "Save to phone");
        // The file name joins the title, 0 and the picture key.
        File saved = new File(Environment.getExternalStorageDirectory(), "ilook/save/Landscapes 9_0_p021.jpg");
        assertEquals("Picture saved to " + saved.getPath(), ShadowToast.getTextOfLatestToast());
        assertTrue(saved.length() > 0);

        // the picture on screen is shared: the second one
        preview.pager.setCurrentItem(1, false);
        waitFor("the second picture", () -> shownBitmap(preview) != null);
        int colour = shownBitmap(preview).getPixel(0, 0);
        menu(preview, "Share this picture");
        Intent share = shared(preview);
        assertEquals("image/jpg", share.getType());
        byte[] file = Files.readAllBytes(Paths.get(((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath()));
        Bitmap jpeg = BitmapFactory.decodeByteArray(file, 0, file.length);
        int centre = jpeg.getPixel(jpeg.getWidth() / 2, jpeg.getHeight() / 2);
        // Compares blue, green and red (shifts 0, 8, 16) within 8 per channel, allowing for JPEG
        // loss. Alpha is not checked. For example, 0xFF336699 gives red 0x33 = 51, green 0x66 =
        // 102, blue 0x99 = 153. The test relies on the shared screenshot's centre having the
        // colour of the shown picture's corner.
        for (int shift : new int[] { 0, 8, 16 }) {
            assertEquals((colour >> shift) & 255, (centre >> shift) & 255, 8);
        }

        menu(preview, "Tell a friend");
        share = shared(preview);
        assertEquals("text/plain", share.getType());
        assertEquals("Look what I found on iLook", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void newGroupNeedsANewNameAndVipBeyondTwoGroups() throws Exception {
        assertEquals("Please enter a group name", addGroup(""));
        assertEquals("Group created", addGroup("Trips"));
        // A name that already exists gives a failed save rather than a second group.
        assertEquals("Saving failed", addGroup("Trips"));
        assertEquals("Group created", addGroup("Home"));
        // Trips and Home already make two groups, so without VIP a third is refused.
        assertEquals("Without VIP you can create at most 2 groups", addGroup("Pets"));
        // A current user with pay_vip 1 may create more groups.
        UserSession.currentUser = UserInfo.parse(UserInfo.class, "{\"name\":\"vera\",\"pay_vip\":1}");
        assertEquals("Group created", addGroup("Pets"));
        List<Integer> ids = new ArrayList<Integer>();
        for (String name : new String[] { "Trips", "Home", "Pets" }) {
            ids.add(groupId(name));
        }
        // The three names must map to three distinct ids with none null. For example, [5, 6, 7]
        // counts 3, while [5, 6, null] counts only 2.
        assertEquals(3, ids.stream().distinct().filter(id -> id != null).count());
    }

    @Test
    public void reportsAndFavoursGoOncePerPictureAndAListNotHadShowsNothing() throws Exception {
        PicturePreviewActivity preview = openPreview(startWithStorage());
        StubServer server = StubServer.start();
        int reports = server.reports.size();
        int favours = server.favours.size();
        // The first report and the first favour of picture 21 both reach the server.
        menu(preview, "Report");
        waitFor("the report", () -> server.reports.size() == reports + 1);
        clickRow(menu(preview, "Add to favourites"), 0);
        waitFor("the favour", () -> server.favours.size() == favours + 1);
        // A second report, and a favour removed and added again, must send nothing more for the
        // same picture.
        menu(preview, "Report");
        menu(preview, "Remove from favourites");
        clickRow(menu(preview, "Add to favourites"), 0);
        // Twenty rounds of 50 ms, on the clock and in real time, give about a second for any late
        // request to arrive before the counts are checked.
        for (int i = 0; i < 20; i++) {
            advance(50);
            Thread.sleep(50);
        }
        assertEquals(reports + 1, server.reports.size());
        assertEquals(favours + 1, server.favours.size());

        // With the server down, Landscapes 8 cannot load. Its preview must end with no pages and a
        // menu whose favourite item opens nothing.
        server.stop();
        PicturePreviewActivity.startServer(preview, "Landscapes 8", 8, 1001);
        PicturePreviewActivity failed = (PicturePreviewActivity) startNext(preview);
        waitFor("the end of loading", () -> failed.findViewById(R.id.loading).getVisibility() == View.GONE);
        assertEquals(0, failed.pager.getAdapter().getCount());
        assertEquals(null, menu(failed, "Add to favourites"));
    }

    // ---- helpers ----

    /** Opens Landscapes, then its newest cover, Landscapes 9 (3 pictures). */
    private static PicturePreviewActivity openPreview(MainActivity main) throws Exception {
        // The category list sits inside the pull-to-refresh layout.
        ListView list = (ListView) main.findViewById(R.id.pullrefresh_layout).findViewById(R.id.data_listview);
        waitFor("the categories", () -> list.getChildCount() > 0);
        list.getChildAt(0).findViewById(R.id.updatelist_one).performClick();
        Activity covers = startNext(main);
        ListView grid = (ListView) covers.findViewById(R.id.gridview);
        waitFor("the covers", () -> grid.getChildCount() > 0);
        ((ViewGroup) grid.getChildAt(0)).getChildAt(0).performClick();
        PicturePreviewActivity preview = (PicturePreviewActivity) startNext(covers);
        // The preview fills its picture list asynchronously, so the helper waits for all three.
        waitFor("the pictures", () -> preview.pictures.size() == 3);
        return preview;
    }

    private static Bitmap shownBitmap(PicturePreviewActivity preview) {
        ViewPager pager = preview.pager;
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // Pager pages sit one pager width apart, so the current page is the child whose left
            // edge equals currentItem × width. For example, item 1 on a 480-wide pager is the
            // child at left 480.
            if (page.getLeft() == pager.getCurrentItem() * pager.getWidth()) {
                Drawable shown = ((android.widget.ImageView) page.findViewById(R.id.photo)).getDrawable();
                Bitmap bitmap = ((BitmapDrawable) shown).getBitmap();
                // A bitmap of any other width counts as not shown yet.
                return bitmap.getWidth() == 240 ? bitmap : null;
            }
        }
        return null;
    }

    /** Opens the menu and taps the item; returns the dialog the item opened, if any. */
    private static Dialog menu(PicturePreviewActivity preview, String item) {
        preview.findViewById(R.id.more_button).performClick();
        assertTrue(preview.popupMenu.popupWindow.isShowing());
        ListView list = (ListView) preview.popupMenu.popupWindow.getContentView().findViewById(R.id.popmenu_list);
        List<String> items = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            items.add(((PopMenuItem) list.getAdapter().getItem(i)).text);
        }
        // The item is found by its text, so the test does not depend on menu order.
        int position = items.indexOf(item);
        assertTrue(items + " has " + item, position >= 0);
        list.performItemClick(null, position, position);
        // Tapping an item must close the popup.
        assertFalse(preview.popupMenu.popupWindow.isShowing());
        idle();
        Dialog after = ShadowDialog.getLatestDialog();
        // ShadowDialog still returns a dialog after it closes, so only a showing dialog counts as
        // one the item opened.
        return after != null && after.isShowing() ? after : null;
    }

    private static List<String> rows(Dialog groups) {
        ListView list = (ListView) groups.findViewById(R.id.listview);
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row view of the chooser is a TextView holding the group name.
            names.add(((TextView) list.getAdapter().getView(i, null, list)).getText().toString());
        }
        return names;
    }

    private static void clickRow(Dialog groups, int row) {
        ListView list = (ListView) groups.findViewById(R.id.listview);
        list.performItemClick(null, row, row);
        // Idles so work the tap posted has run before the test checks the result.
        idle();
    }

    /** "picture id:group id" of the saved pictures. */
    private static List<String> pictureRows() {
        List<String> rows = new ArrayList<String>();
        // Ordering by _id keeps the list stable for comparison. The group id is read as text, so
        // the default group shows as -1.
        Cursor cursor = DbHelper.query("select _id, _group_id from picture order by _id");
        while (cursor.moveToNext()) {
            rows.add(cursor.getInt(0) + ":" + cursor.getString(1));
        }
        cursor.close();
        return rows;
    }

    private static Intent shared(Activity activity) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Sharing goes through a chooser, whose wrapped intent holds the type and the extras.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /** Saves a group by the name on a new-group screen; returns the toast it gave. */
    private static String addGroup(String name) {
        // Clears earlier toasts, so the toast read below is the one this save produced.
        ShadowToast.reset();
        AddGroupActivity add = start(AddGroupActivity.class, new Intent());
        ((EditText) add.findViewById(R.id.txt_category)).setText(name);
        add.findViewById(R.id.btn_save).performClick();
        // The screen must finish exactly when the save succeeded, and stay open on every refusal.
        assertEquals(ShadowToast.getTextOfLatestToast().equals("Group created"), add.isFinishing());
        return ShadowToast.getTextOfLatestToast();
    }
}

/*
 * Checks MainActivity's saved tab: the grid of favourite groups with their picture count and
 * cover, opening a group in the preview, deleting one group and clearing all. A DataSetObserver
 * counts adapter changes, showing that the tab reloads once each time it is shown, and once after
 * each delete, rather than on every background change. Groups are made through AddGroupActivity
 * and pictures saved directly with DbQueries. The grid shows two cells per list row, and cell()
 * scrolls to a position's row and picks the cell.
 */
package com.telnelor.ilookji.activity.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.telnelor.h.storage.CacheType;
import com.telnelor.h.storage.StorageHelper;
import com.telnelor.ilookji.AppTestCase;
import com.telnelor.ilookji.R;
import com.telnelor.ilookji.activity.AddGroupActivity;
import com.telnelor.ilookji.activity.PicturePreviewActivity;
import com.telnelor.ilookji.db.DbHelper;
import com.telnelor.ilookji.db.DbQueries;
import com.telnelor.ilookji.model.CategoryPicture;
import com.telnelor.ilookji.model.JsonModel;
import com.telnelor.ilookji.notify.RemoteSender;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The saved tab: the favourite groups with their cover and count. */
public class SavedTabTest extends AppTestCase {

    @Test
    public void savedTabListsGroupsOpensThemDeletesOneAndClearsAll() throws Exception {
        MainActivity main = startWithStorage();
        main.findViewById(R.id.tv_tab_apps).performClick();
        View clearAll = main.findViewById(R.id.empty_view);
        // The grid is reached through the clear-all view's parent, which holds both.
        ListView grid = (ListView) ((View) clearAll.getParent()).findViewById(R.id.data_listview);
        advance(500);
        assertEquals(0, grid.getAdapter().getCount());
        // With no groups, the clear-all control is hidden.
        assertEquals(View.GONE, clearAll.getVisibility());
        // A one-element array lets the anonymous observer increment the count.
        int[] loads = { 0 };
        grid.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                loads[0]++;
            }
        });

        // favourites saved meanwhile, as the group chooser saves them: two in the default group, one
        // in a new group; a second new group stays empty
        addGroup("Trips");
        addGroup("Home");
        // -1 stores a picture in the default group.
        DbQueries.savePicture(picture(21, "p021", 9), -1);
        DbQueries.savePicture(picture(22, "p022", 9), -1);
        DbQueries.savePicture(picture(31, "p031", 13), groupId("Trips"));
        RemoteSender.sendStatus(100, 102);
        idle();
        // Neither the saves nor the status message reloaded the grid while it stayed on screen.
        assertEquals(0, loads[0]);
        // shown again: loaded once
        main.findViewById(R.id.tv_tab_home).performClick();
        main.findViewById(R.id.tv_tab_apps).performClick();
        // Home has no pictures and is not listed, so the two listed groups fill one row of two
        // cells.
        waitFor("the groups", () -> grid.getAdapter().getCount() == 1);
        settle();
        assertEquals(1, loads[0]);
        // Each name is shown with its picture count in brackets.
        assertEquals(Arrays.asList("[2]Default group", "[1]Trips"), names(grid, 2));
        assertEquals(View.VISIBLE, clearAll.getVisibility());
        ImageView cover = (ImageView) cell(grid, 1).findViewById(R.id.img_item_headimage);
        waitFor("the cover of Trips", () -> cover.getDrawable() != null);
        // the cover cache keeps the half-size cover, not the whole picture
        BitmapFactory.Options cached = new BitmapFactory.Options();
        BitmapFactory.decodeFile(StorageHelper.getPath("p031", CacheType.TYPE_DATA_COVER), cached);
        // picture() gives 240x320, so the cached cover is half that in each side.
        assertEquals("120x160", cached.outWidth + "x" + cached.outHeight);

        // a group opens its pictures in the preview
        cell(grid, 0).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        PicturePreviewActivity preview = start(PicturePreviewActivity.class, opened);
        // The default group opens under this title, with its two pictures.
        assertEquals("My favourites", preview.getTitle());
        assertEquals("1 / 2", ((TextView) preview.findViewById(R.id.status_view)).getText().toString());

        // delete one group, then all
        cell(grid, 1).findViewById(R.id.iv_delete).performClick();
        confirm("Delete this group and the pictures in it?");
        waitFor("the list without Trips", () -> grid.getAdapter().getCount() == 1 && names(grid, 1).equals(Arrays.asList("[2]Default group")));
        settle();
        // Each delete causes exactly one further reload.
        assertEquals(2, loads[0]);
        assertEquals(null, groupId("Trips"));
        // Deleting Trips also removed its one picture, leaving 2 of the 3.
        assertEquals(2, count("select count(*) from picture"));

        clearAll.performClick();
        confirm("Delete all saved groups and the pictures in them?");
        waitFor("the empty list", () -> grid.getAdapter().getCount() == 0);
        settle();
        assertEquals(3, loads[0]);
        assertEquals(View.GONE, clearAll.getVisibility());
        // Both tables are empty, so the sum is zero.
        assertEquals(0, count("select count(*) from picture") + count("select count(*) from _group"));
    }

    // ---- helpers ----

    /** Gives a reload that is going on time to be seen. */
    private static void settle() throws Exception {
        // Twenty rounds of 50 ms, on the clock and in real time.
        for (int i = 0; i < 20; i++) {
            advance(50);
            Thread.sleep(50);
        }
    }

    private static void addGroup(String name) {
        AddGroupActivity add = start(AddGroupActivity.class, new Intent());
        ((EditText) add.findViewById(R.id.txt_category)).setText(name);
        add.findViewById(R.id.btn_save).performClick();
    }

    /** A picture as the server lists it. */
    private static CategoryPicture picture(int id, String key, int parent) {
        return JsonModel.parse(CategoryPicture.class, "{\"id\":" + id + ",\"url\":\"pic/" + key + "\",\"url_id\":\"" + key
                + "\",\"width\":240,\"height\":320,\"parent_id\":" + parent + "}");
    }

    private static int count(String sql) {
        Cursor cursor = DbHelper.query(sql);
        cursor.moveToNext();
        int count = cursor.getInt(0);
        cursor.close();
        return count;
    }

    private static View cell(ListView grid, int position) {
        // A position's list row is position / 2 and its cell is position % 2, so position 3 is the
        // second cell of row 1. Selecting the row lays it out, and subtracting the first visible
        // row turns it into a child index.
        grid.setSelection(position / 2);
        advance(20);
        return ((ViewGroup) grid.getChildAt(position / 2 - grid.getFirstVisiblePosition())).getChildAt(position % 2);
    }

    private static List<String> names(ListView grid, int count) {
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < count; i++) {
            names.add(((TextView) cell(grid, i).findViewById(R.id.txt_item_name)).getText().toString());
        }
        return names;
    }

    private static void confirm(String message) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog must show this message before its positive button is pressed.
        assertEquals(message, ((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString());
        dialog.findViewById(R.id.dialog_btn_positive).performClick();
    }
}

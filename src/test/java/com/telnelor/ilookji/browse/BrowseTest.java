/*
 * Drives the home screen through Robolectric against StubServer, checking the following: tab
 * switching by tap and swipe, the category list loaded from the server and later from the category
 * table, cover pages with load more and a page chooser, favourites added by long press, and the
 * recommend tab's paging, links and previews. The server is put down with
 * StubServer.start().stop() and brought back with StubServer.start() between steps, so each step
 * sees the state the previous one left. Touches are real MotionEvent sequences from drag and hold.
 * Cells of the two-column lists are found by row and column through cell.
 */
package com.telnelor.ilookji.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBarActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.telnelor.ilookji.AppTestCase;
import com.telnelor.ilookji.R;
import com.telnelor.ilookji.activity.CoverListActivity;
import com.telnelor.ilookji.activity.CoverListPageActivity;
import com.telnelor.ilookji.activity.MoreAppActivity;
import com.telnelor.ilookji.activity.PicturePreviewActivity;
import com.telnelor.ilookji.activity.home.MainActivity;
import com.telnelor.ilookji.db.DbHelper;
import com.telnelor.ilookji.db.DbQueries;
import com.telnelor.ilookji.model.Album;
import com.telnelor.ilookji.network.image.ImageCache;
import com.telnelor.ilookji.network.image.ImageLoader;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import stubserver.StubServer;

/** Home tabs, categories, cover lists, long-press favourite and the recommend tab. */
public class BrowseTest extends AppTestCase {

    /**
     * Exact toast text every failed list load must show; tests compare it with ShadowToast's
     * latest toast.
     */
    private static final String CONNECTION_ERROR = "Could not load the list. Check the connection and try again.";

    /**
     * Server order of the categories, which is also the _rank order in the table. Four names fill
     * two rows of two, so the home list's adapter count is 2.
     */
    private static final List<String> SERVER_CATEGORIES = Arrays.asList("Landscapes", "Animals", "Cities", "VIP Gallery");

    @Test
    public void tabsFollowTapsAndSwipesAndMoreOpensMoreApps() throws Exception {
        MainActivity main = startApp();
        ViewPager pager = (ViewPager) main.findViewById(R.id.home_pager);
        int[] tabs = { R.id.tv_tab_home, R.id.tv_tab_recommend, R.id.tv_tab_apps, R.id.tv_tab_my_info };
        // Visits every tab once in the order 1, 3, 2, 0, so each tap jumps away from its neighbour
        // and each step checks that only the tapped tab is selected.
        for (int page : new int[] { 1, 3, 2, 0 }) {
            main.findViewById(tabs[page]).performClick();
            advance(1000);
            assertOnPage(main, tabs, page);
        }
        // A leftward drag from x 300 to 20 goes from page 0 to page 1. The reverse drag below
        // returns to page 0.
        drag(pager, 300, 200, 20, 200);
        advance(1000);
        assertOnPage(main, tabs, 1);
        drag(pager, 20, 200, 300, 200);
        advance(1000);
        assertOnPage(main, tabs, 0);
        // the fourth page is the user's page
        main.findViewById(R.id.tv_tab_my_info).performClick();
        advance(1000);
        // Pager pages sit side by side at multiples of the pager width, so page 3 is the child
        // whose left edge is 3 × width.
        View page = pagerChildAt(pager, 3 * pager.getWidth());
        assertNotNull(page.findViewById(R.id.profile_row));

        // More starts MoreAppActivity instead of selecting a page. assertOnPage then checks the
        // pager is still on page 3 and More is not marked selected.
        main.findViewById(R.id.tv_tab_more).performClick();
        assertEquals(MoreAppActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertOnPage(main, tabs, 3);
    }

    @Test
    public void categoriesComeFromTheServerAreSavedAndShownFromTheTableWhenItIsDown() throws Exception {
        // Starting and stopping makes sure the server is down for the first load, so the list
        // stays empty.
        StubServer.start().stop();
        MainActivity main = startApp();
        ListView list = homeList(main);
        advance(1000);
        assertEquals(0, list.getAdapter().getCount());
        // the server comes back: a pull loads the list
        StubServer.start();
        SwipeRefreshLayout layout = (SwipeRefreshLayout) main.findViewById(R.id.pullrefresh_layout);
        pull(layout);
        // Four categories at two per row give an adapter count of 2.
        waitFor("the categories", () -> list.getAdapter().getCount() == 2);
        assertEquals(SERVER_CATEGORIES, categoryNames(list));
        assertFalse(layout.isRefreshing());
        // The table keeps the server's order through _rank.
        assertEquals(SERVER_CATEGORIES, column("select _name from category order by _rank"));
        // a pull over a shown list only stops the spinner
        pull(layout);
        assertFalse(layout.isRefreshing());

        // the next start, with the server down, shows the saved list
        DbHelper.execute("update category set _name = ? where _type = ?", "Seas", 1001);
        StubServer.start().stop();
        MainActivity again = start(MainActivity.class, new Intent());
        ListView saved = homeList(again);
        waitFor("the saved categories", () -> saved.getAdapter().getCount() == 2);
        assertEquals(Arrays.asList("Seas", "Animals", "Cities", "VIP Gallery"), categoryNames(saved));
        // the saved categories keep their server ids
        HashSet<Integer> ids = new HashSet<Integer>();
        for (Album album : DbQueries.loadCategories()) {
            ids.add(album.id);
        }
        // Ids 1 to 4 are the server's ids, kept through the save and reload.
        assertEquals(new HashSet<Integer>(Arrays.asList(1, 2, 3, 4)), ids);
    }

    @Test
    public void aCoverLoadedWithoutAViewIsKeptForTheNextView() throws Exception {
        setStatic(ImageLoader.class, "initialized", false);
        // A load with no view for key c001. The test waits until the cache holds the bitmap, and
        // the second load with a real view must then set the drawable at once, with no waiting in
        // between.
        ImageLoader.loadFromCache(null, "c001", null);
        waitFor("the kept cover", () -> ((ImageCache) field(ImageLoader.class, "cache").get(null)).getBitmap("c001") != null);
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        ImageLoader.loadFromCache(null, "c001", view);
        assertNotNull(view.getDrawable());
    }

    @Test
    public void categoryOpensCoverPagesWithTitleLoadMoreAndPageChooser() throws Exception {
        MainActivity main = startApp();
        ActionBarActivity covers = openCategory(main, 0);
        assertTrue(covers instanceof CoverListActivity);
        ListView grid = (ListView) covers.findViewById(R.id.gridview);
        // Page 1 holds six covers in three rows. The title shows "(page/pages)", here 1 of 2.
        waitFor("page 1", () -> grid.getAdapter().getCount() == 3);
        assertEquals("Landscapes(1/2)", covers.getSupportActionBar().getTitle());
        // Covers come newest first: page 1 starts at "Landscapes 9" and page 2 ends at "Landscapes
        // 1".
        assertEquals("Landscapes 9", name(cell(grid, 0)));
        assertEquals(View.GONE, covers.findViewById(R.id.loading).getVisibility());

        // the page chooser, before page 2 is loaded here: page 1 opens at page 1, and loads more
        ActionBarActivity page1 = choosePage(covers, 0, 2);
        assertTrue(page1 instanceof CoverListPageActivity);
        assertEquals("Landscapes_1", page1.getSupportActionBar().getTitle());
        ListView pageGrid = (ListView) page1.findViewById(R.id.gridview);
        assertEquals(3, pageGrid.getAdapter().getCount());
        // Scrolling to cell 5, the last one of page 1, loads the next page. 6 + 3 covers make 9
        // cells in 5 rows, so cell 8 is "Landscapes 1" and cell 9 is hidden.
        cell(pageGrid, 5);
        waitFor("page 2 in the page list", () -> pageGrid.getAdapter().getCount() == 5);
        assertEquals("Landscapes 1", name(cell(pageGrid, 8)));
        assertEquals(View.INVISIBLE, cell(pageGrid, 9).getVisibility());

        // load more at the end of the list, and the title follows the page shown
        cell(grid, 5);
        waitFor("page 2", () -> grid.getAdapter().getCount() == 5);
        // Scrolling to a page 2 cell changes the title to (2/2).
        cell(grid, 8);
        assertEquals("Landscapes(2/2)", covers.getSupportActionBar().getTitle());
        ActionBarActivity page2 = choosePage(covers, 1, 2);
        assertEquals("Landscapes_2", page2.getSupportActionBar().getTitle());
        ListView grid2 = (ListView) page2.findViewById(R.id.gridview);
        // The screen for page 2 alone holds its three covers, which take 2 rows starting at
        // "Landscapes 3".
        waitFor("page 2 alone", () -> grid2.getAdapter().getCount() == 2);
        assertEquals("Landscapes 3", name(cell(grid2, 0)));
    }

    @Test
    public void longPressOnACoverAsksThenFavouritesItInBothLists() throws Exception {
        MainActivity main = startApp();
        ActionBarActivity covers = openCategory(main, 1);
        ListView grid = (ListView) covers.findViewById(R.id.gridview);
        waitFor("the covers", () -> grid.getAdapter().getCount() == 2);
        // The running server's record of favourite requests; only its growth is checked.
        List<JSONObject> favourites = StubServer.start().coverFavourites;
        int before = favourites.size();

        // First attempt is cancelled with the negative button, so no request may reach the server.
        cell(grid, 1).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_negative).performClick();
        advance(500);
        assertEquals(before, favourites.size());

        // A real held touch must open the dialog only; the lifted finger must not also count as a
        // tap that starts a screen.
        hold(cell(grid, 1));
        assertNull(shadowOf(covers).getNextStartedActivity());
        ViewGroup dialog = (ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("Favourite", text(dialog, R.id.dialog_title));
        assertEquals("Add \"Animals 11\" to your favourites?", text(dialog, R.id.dialog_message));
        dialog.findViewById(R.id.dialog_btn_positive).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        waitFor("the favourite", () -> favourites.size() == before + 1);
        // Cell 1 of the Animals list is "Animals 11", and its id 11 is what is posted together
        // with a non-empty username.
        assertEquals(11, favourites.get(before).getInt("id"));
        assertFalse(favourites.get(before).getString("username").isEmpty());

        // The same long press works on the page screen: page 1 of 1, where cell 2 is "Animals 10".
        ActionBarActivity page = choosePage(covers, 0, 1);
        ListView pageGrid = (ListView) page.findViewById(R.id.gridview);
        hold(cell(pageGrid, 2));
        assertNull(shadowOf(page).getNextStartedActivity());
        dialog = (ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("Add \"Animals 10\" to your favourites?", text(dialog, R.id.dialog_message));
        dialog.findViewById(R.id.dialog_btn_positive).performClick();
        waitFor("the second favourite", () -> favourites.size() == before + 2);
        assertEquals(10, favourites.get(before + 1).getInt("id"));
    }

    @Test
    public void recommendTabPagesAllCoversOnceAndOpensPreviewsAndLinks() throws Exception {
        MainActivity main = startApp();
        main.findViewById(R.id.tv_tab_recommend).performClick();
        ListView grid = (ListView) main.findViewById(R.id.thumbnailsList);
        // Each recommend page adds three rows (six covers). Page 3 adds two rows, giving 8 rows or
        // 16 covers, and scrolling to cell 15 loads nothing more.
        waitFor("page 1", () -> grid.getAdapter().getCount() == 3);
        cell(grid, 5);
        waitFor("page 2", () -> grid.getAdapter().getCount() == 6);
        cell(grid, 11);
        waitFor("page 3", () -> grid.getAdapter().getCount() == 8);
        cell(grid, 15);
        advance(1000);
        assertEquals(8, grid.getAdapter().getCount());
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < 16; i++) {
            names.add(name(cell(grid, i)));
        }
        // Sixteen distinct names show that no cover repeats across pages.
        assertEquals(16, new HashSet<String>(names).size());
        assertTrue(names.contains("Landscapes 1") && names.contains("VIP Gallery 16"));

        int link = names.indexOf("Animals 12");
        View linkCell = cell(grid, link);
        // The link cell carries the iv_select marker. A tap opens an ACTION_VIEW intent on the
        // link and posts one event to the server.
        assertTrue(linkCell.findViewById(R.id.iv_select).isShown());
        List<JSONObject> events = StubServer.start().events;
        int before = events.size();
        linkCell.performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://example.com/promo", opened.getDataString());
        waitFor("the link event", () -> events.size() == before + 1);
        assertEquals("{\"type\":10006,\"value\":\"tg\"}", events.get(before).toString());

        // Takes any cell other than the link cell, which must open PicturePreviewActivity.
        int other = link == 0 ? 1 : 0;
        cell(grid, other).performClick();
        Intent preview = shadowOf(main).getNextStartedActivity();
        assertEquals(PicturePreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(names.get(other), preview.getStringExtra("title"));
        // parent_id equals the digits in the cover name, for example "Landscapes 1" gives 1.
        assertEquals(Integer.parseInt(names.get(other).replaceAll("\\D", "")), preview.getIntExtra("parent_id", 0));
    }

    @Test
    public void failedLoadsAreToldAndRetriedAndCoverPagesAreKept() throws Exception {
        StubServer.start().stop();
        MainActivity main = startApp();
        ListView recommend = (ListView) main.findViewById(R.id.thumbnailsList);
        // With the server down from the start, the recommend load fails with the connection toast
        // and stays empty.
        waitFor("the failed recommend load", () -> CONNECTION_ERROR.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, recommend.getAdapter().getCount());
        // the server comes back: showing the tab again loads it
        StubServer.start();
        main.findViewById(R.id.tv_tab_recommend).performClick();
        waitFor("the recommended covers", () -> recommend.getAdapter().getCount() == 3);

        main.findViewById(R.id.tv_tab_home).performClick();
        // Reloads the categories now that the server is back, so openCategory finds rows.
        pull((SwipeRefreshLayout) main.findViewById(R.id.pullrefresh_layout));
        ActionBarActivity covers = openCategory(main, 0);
        ListView grid = (ListView) covers.findViewById(R.id.gridview);
        waitFor("page 1", () -> grid.getAdapter().getCount() == 3);
        // load more fails while the server is down, and works again once it is back
        StubServer.start().stop();
        // Clears the toast left by the earlier failure, so the wait below can only see one from
        // the failed load more.
        ShadowToast.reset();
        cell(grid, 5);
        waitFor("the failed page", () -> CONNECTION_ERROR.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, grid.getAdapter().getCount());
        // The loading footer is hidden again after the failure and the three rows stay.
        assertEquals(View.GONE, covers.findViewById(R.id.loading).getVisibility());
        StubServer.start();
        // Scrolling to the top and back to the end triggers load more again.
        cell(grid, 0);
        cell(grid, 5);
        waitFor("page 2", () -> grid.getAdapter().getCount() == 5);

        // pages once loaded are kept: the category opens again without the server
        StubServer.start().stop();
        ActionBarActivity again = openCategory(main, 0);
        ListView kept = (ListView) again.findViewById(R.id.gridview);
        assertEquals(3, kept.getAdapter().getCount());
        assertEquals("Landscapes(1/2)", again.getSupportActionBar().getTitle());
    }

    // ---- helpers ----

    private static void assertOnPage(MainActivity main, int[] tabs, int page) {
        // Passes only if the pager is on page and exactly the matching tab is selected, with More
        // never selected.
        assertEquals(page, ((ViewPager) main.findViewById(R.id.home_pager)).getCurrentItem());
        for (int i = 0; i < tabs.length; i++) {
            assertEquals(i == page, main.findViewById(tabs[i]).isSelected());
        }
        assertFalse(main.findViewById(R.id.tv_tab_more).isSelected());
    }

    /**
     * Returns null when no child has that left edge.
     */
    private static View pagerChildAt(ViewPager pager, int left) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == left) {
                return pager.getChildAt(i);
            }
        }
        return null;
    }

    /** A finger moved across the view. */
    private static void drag(View view, float x0, float y0, float x1, float y1) {
        // Every event shares the same down time. Ten move steps 16 ms apart spread the path evenly
        // from (x0, y0) to (x1, y1).
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x0, y0, 0));
        for (int i = 1; i <= 10; i++) {
            advance(16);
            view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x1, y1, 0));
    }

    /** A finger held on the view past a long press, then lifted. */
    private static void hold(View view) {
        long down = SystemClock.uptimeMillis();
        // Touches at (5, 5) and holds 1000 ms, longer than the platform long-press delay, before
        // lifting.
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        advance(1000);
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        idle();
    }

    /**
     * A pull down the list; the layout tells its listener when its spinner animation ends, which
     * Robolectric does not draw, so the listener is told here.
     */
    private static void pull(SwipeRefreshLayout layout) throws Exception {
        // A drag from y 20 down to 400 is far enough to start the refresh, which the next line
        // checks.
        drag(layout, 100, 20, 100, 400);
        assertTrue(layout.isRefreshing());
        ((SwipeRefreshLayout.OnRefreshListener) field(SwipeRefreshLayout.class, "mListener").get(layout)).onRefresh();
        idle();
    }

    private static ListView homeList(MainActivity main) {
        // The category list inside the pull-to-refresh layout.
        return (ListView) main.findViewById(R.id.pullrefresh_layout).findViewById(R.id.data_listview);
    }

    private static List<String> categoryNames(ListView list) {
        List<String> names = new ArrayList<String>();
        // Reads only the rows currently laid out. A second cell left hidden, as with an odd count,
        // is skipped.
        for (int row = 0; row < list.getChildCount(); row++) {
            for (int cell : new int[] { R.id.updatelist_one, R.id.updatelist_two }) {
                View view = list.getChildAt(row).findViewById(cell);
                if (view.getVisibility() == View.VISIBLE) {
                    names.add(text(view, R.id.txt_update_item_name));
                }
            }
        }
        return names;
    }

    private static ActionBarActivity openCategory(MainActivity main, int index) throws Exception {
        ListView list = homeList(main);
        waitFor("the categories", () -> list.getChildCount() > 0);
        // Index to row and column: row index / 2, column index % 2. For example, index 1 is the
        // second cell of row 0.
        list.getChildAt(index / 2).findViewById(index % 2 == 0 ? R.id.updatelist_one : R.id.updatelist_two).performClick();
        return (ActionBarActivity) startNext(main);
    }

    /** Taps the page indicator and the page at index among count pages; opens that page's screen. */
    private static ActionBarActivity choosePage(ActionBarActivity covers, int index, int count) throws Exception {
        View indicator = covers.getSupportActionBar().getCustomView().findViewById(R.id.action_bar_title);
        assertTrue(indicator.isShown());
        indicator.performClick();
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        // Chooser items are labelled "Page n" with n one-based, so index 1 reads "Page 2".
        assertEquals(count, chooser.getListView().getAdapter().getCount());
        assertEquals("Page " + (index + 1), chooser.getListView().getAdapter().getItem(index).toString());
        shadowOf(chooser).clickOnItem(index);
        return (ActionBarActivity) startNext(covers);
    }

    /** The cell of the item at position in a two-column list, scrolled into view. */
    private static View cell(ListView grid, int position) {
        // Selecting row position / 2 scrolls it into view, and advancing lets layout run. The
        // child is then found relative to the first visible row; for example, position 9 is row 4,
        // cell 1.
        grid.setSelection(position / 2);
        advance(20);
        View row = grid.getChildAt(position / 2 - grid.getFirstVisiblePosition());
        return ((ViewGroup) row).getChildAt(position % 2);
    }

    private static String name(View cell) {
        return text(cell, R.id.txt_item_name);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static List<String> column(String sql) {
        List<String> values = new ArrayList<String>();
        Cursor cursor = DbHelper.query(sql);
        // Collects the first column of every row, as a string, before closing the cursor.
        while (cursor.moveToNext()) {
            values.add(cursor.getString(0));
        }
        cursor.close();
        return values;
    }
}

/*
 * Shows pictures full screen in a ViewPager, with a status line, a download-progress line and a
 * pop-up menu. onCreate reads the source from the intent. In server mode it takes a cached list
 * for the parent id or starts a PictureListTask. In favorites mode it uses the list passed in and
 * marks every entry as favorite. Server lists go through addPictures, which fills the shared
 * pictures list, refreshes adapter and status, and starts a PictureExistenceTask. Download
 * progress arrives as Remote events and is matched to pictures by URL hash, while currentIndex
 * decides which picture the menu and description follow.
 */
package com.telnelor.ilookji.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.telnelor.ilookji.PreferenceStore;
import com.telnelor.ilookji.R;
import com.telnelor.ilookji.UserSession;
import com.telnelor.ilookji.adapter.PhotoHolder;
import com.telnelor.ilookji.adapter.PhotoPagerAdapter;
import com.telnelor.ilookji.model.CategoryPicture;
import com.telnelor.ilookji.model.ImageInfo;
import com.telnelor.ilookji.model.UserInfo;
import com.telnelor.ilookji.task.RequestManager;
import com.telnelor.ilookji.task.FavorReportTask;
import com.telnelor.ilookji.task.PictureExistenceTask;
import com.telnelor.ilookji.task.PictureListTask;
import com.telnelor.ilookji.util.ActivityHelper;
import com.telnelor.service.Remote;
import com.telnelor.ui.FavoriteHandler;
import com.telnelor.ui.OnCategoryPickedListener;
import com.telnelor.ui.popmenu.PopMenuItem;
import com.telnelor.ui.popmenu.PopupMenu;
import com.telnelor.util.Logger;
import com.telnelor.util.ToastUtil;
import com.telnelor.view.PictureTouchListener;
import com.telnelor.view.TouchRelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen pager over a list of pictures. The list comes from the server (a cached list or a
 * network task) or from a favorites list passed in the intent. Being an OnCategoryPickedListener lets the
 * menu text follow favorite changes.
 */
public class PicturePreviewActivity extends AdBaseActivity implements View.OnClickListener,
        OnCategoryPickedListener {
    String title;
    int parentId;

    ViewPager pager;
    /**
     * Read from the "source" extra; onCreate handles only Server and Favority.
     */
    private SourceType sourceType;

    private static void logInfo(String msg) {
        Logger.debug("PicturePreviewActivity", msg);
    }

    /**
     * Starts the preview in server mode. The id travels as parent_id and is then used both as the
     * cache key and as the PictureListTask argument.
     */
    public static void startServer(Context context, String title, int id, int type) {
        Intent intent = new Intent(context, PicturePreviewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("parent_id", id);
        intent.putExtra("source", SourceType.Server);
        intent.putExtra("type", type);
        context.startActivity(intent);

    }

    /**
     * Starts the preview on a given favorites list, always at index 0 and under the my-favorites
     * title; the list travels as a serializable extra.
     */
    public static void startFavorites(Context context, ArrayList<CategoryPicture> array) {
        Intent intent = new Intent(context, PicturePreviewActivity.class);
        intent.putExtra("title", context.getString(R.string.title_my_favorites));
        intent.putExtra("picture_list", array);
        intent.putExtra("picture_index", 0);
        intent.putExtra("source", SourceType.Favority);
        context.startActivity(intent);
    }

    // Entry point for callbacks that deliver a loaded picture list
    static void onPicturesLoaded(PicturePreviewActivity activity, ArrayList list) {
        activity.addPictures(list);
    }

    /**
     * Backing list shared with the adapter. In this class it only grows through addAll, and each
     * addition is followed by notifyDataSetChanged.
     */
    ArrayList<CategoryPicture> pictures = new ArrayList<CategoryPicture>();
    private PhotoPagerAdapter adapter;

    /**
     * Maps url.hashCode() to a position in pictures; updateInfo fills it on first use.
     */
    private SparseIntArray hashIndex = new SparseIntArray();
    private List<PopMenuItem> menuItems = new ArrayList<PopMenuItem>();
    private TextView statusView;
    PopupMenu popupMenu;
    private View moreButton;
    private PopMenuItem sharePictureItem;
    private PopMenuItem favoriteAllItem;
    private PopMenuItem favoriteItem;
    private PopMenuItem reportItem;
    private PopMenuItem wallpaperItem;
    private PopMenuItem savePictureItem;
    /**
     * Position that updateMenu and updateDescription read. It is set in onCreate and compared with
     * the position updateInfo finds.
     */
    int currentIndex;
    private String statusFormat;
    FavoriteHandler favoriteDialog;
    /**
     * Copied from UserSession.currentUser in onCreate; it stays false when that user is null.
     */
    boolean isVip;
    private String descriptionFormat;
    private TextView descriptionView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_picture_preview);

        // The adapter wraps the same pictures list, so entries added later appear once the adapter
        // is notified.
        adapter = new PhotoPagerAdapter(this, pictures);

        pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(adapter);
        pager.setOnPageChangeListener(pageChangeListener);
        statusView = (TextView) findViewById(R.id.status_view);
        ActivityHelper.setOnClickListeners(this, R.id.back_button);
        TouchRelativeLayout layout = (TouchRelativeLayout) findViewById(R.id.activity_root_view);
        layout.setTouchListener(touchListener);

        moreButton = findViewById(R.id.more_button);
        moreButton.setOnClickListener(this);

        // Only the share-app item is held in a local variable; favoriteItem stays in a field
        // because updateMenu swaps its text.
        sharePictureItem = new PopMenuItem(7, getString(R.string.menu_share_picture));
        PopMenuItem shareAppItem = new PopMenuItem(8,
                getString(R.string.menu_share_app));

        favoriteItem = new PopMenuItem(1, getString(R.string.menu_favorite));
        favoriteAllItem = new PopMenuItem(6, getString(R.string.menu_favorite_all));
        reportItem = new PopMenuItem(3, getString(R.string.menu_report));
        wallpaperItem = new PopMenuItem(4, getString(R.string.menu_set_wallpaper));
        savePictureItem = new PopMenuItem(5, getString(R.string.menu_save_picture));
        menuItems.add(sharePictureItem);
        menuItems.add(shareAppItem);
        menuItems.add(favoriteItem);
        menuItems.add(favoriteAllItem);
        menuItems.add(wallpaperItem);
        menuItems.add(savePictureItem);
        menuItems.add(reportItem);

        popupMenu = new PopupMenu(this, menuItems, new PicturePreviewMenuListener(this));
        popupMenu.refresh();

        statusFormat = getString(R.string.format_preview_status);
        currentIndex = 0;

        descriptionFormat = getString(R.string.format_download_progress);
        descriptionView = (TextView) findViewById(R.id.description_view);
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        setTitle(title);
        sourceType = (SourceType) intent.getSerializableExtra("source");
        switch (sourceType) {
            case Server:
                parentId = intent.getIntExtra("parent_id", 0);
                // A cached list skips the network. Only on a cache miss is the loading view shown
                // and a PictureListTask submitted, with a callback built on this activity.
                ArrayList<CategoryPicture> list = PreferenceStore.getCachedList(parentId);
                if (list != null) {
                    addPictures(list);
                } else {
                    showLoading();
                    PictureListTask task = new PictureListTask(parentId,
                            new PicturePreviewLoadCallback(this));
                    RequestManager.getInstance().submit(task);
                }
                break;
            case Favority:
                ArrayList<CategoryPicture> favorList = (ArrayList<CategoryPicture>) intent
                        .getSerializableExtra("picture_list");
                // Entries passed in are flagged favorite, so updateMenu offers the unfavorite text
                // for them.
                for (CategoryPicture cp : favorList) {
                    cp.favorite = true;
                }
                pictures.addAll(favorList);
                adapter.notifyDataSetChanged();
                currentIndex = intent.getIntExtra("picture_index", 0);
                // An index past the end, such as 5 with three pictures, falls back to 0. The pager
                // is moved only for indices above 0, since a ViewPager starts at item 0.
                if (currentIndex >= pictures.size()) {
                    currentIndex = 0;
                }

                if (currentIndex > 0) {
                    pager.setCurrentItem(currentIndex);
                }

                // Favorites mode bypasses addPictures, so no PictureExistenceTask runs for it and
                // the status is refreshed here directly.
                updateStatus();
                break;
        }
        
        UserInfo user = UserSession.currentUser;
        if(user != null){
            isVip = user.isVip();
        }

        // ensureAdHelper runs before adHelper is dereferenced for the banner.
        showAd();
        super.ensureAdHelper();
        adHelper.showBannerAd();
    }

    /**
     * Appends the list, refreshes pager and status, then submits a PictureExistenceTask over the
     * whole pictures list, not only the new entries, with a refresh callback on this activity.
     */
    private void addPictures(ArrayList<CategoryPicture> list) {
        pictures.addAll(list);
        adapter.notifyDataSetChanged();

        updateStatus();

        PictureExistenceTask task = new PictureExistenceTask(pictures,
                new PicturePreviewRefreshCallback(this));
        RequestManager.getInstance().submit(task);
    }

    OnPageChangeListener pageChangeListener = new PicturePreviewPageListener(this);

    /**
     * A page turn counts towards the next interstitial.
     */
    final void showPageAd() {
        showAd();
    }

    /**
     * Uses the pager's own position rather than currentIndex: item 0 of 12 pictures is formatted
     * with current "1" and total "12".
     */
    final void updateStatus() {

        Logger.debug("PicturePreviewActivity", "updateStatus:" + statusFormat);
        int current = pager.getCurrentItem() + 1;
        int total = pictures.size();
        String info = String.format(statusFormat, String.valueOf(current), String.valueOf(total));
        statusView.setText(info);
    }

    /**
     * Shows the current picture's download progress, for example progress 40 and total 100 passed
     * to descriptionFormat. A null imageInfo hides the line, and an out-of-range currentIndex
     * leaves the line as it was.
     */
    final void updateDescription() {
        if (currentIndex < pictures.size()) {
            CategoryPicture cp = pictures.get(currentIndex);
            ImageInfo info = cp.imageInfo;
            if (info == null) {
                descriptionView.setVisibility(View.GONE);
            } else {
                descriptionView.setVisibility(View.VISIBLE);
                String text = String.format(descriptionFormat, String.valueOf(info.progress),
                        String.valueOf(info.total));
                descriptionView.setText(text);
            }
        }
    }

    PictureTouchListener touchListener = new PicturePreviewViewListener(this);

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            // The favorite label is refreshed before the pop-up toggles, so it matches the current
            // picture.
            case R.id.more_button:
                updateMenu();
                popupMenu.toggle(view);
                break;
            case R.id.back_button:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Returns the bitmap shown on the current page, or null in several cases: no current view, no
     * holder or photo view, a drawable that is not a BitmapDrawable (with a not-loaded toast), or
     * a null bitmap (with an unreadable toast). An exception while reading the bitmap also gives
     * null, so callers must check the result.
     */
    final Bitmap getCurrentBitmap() {
        View view = adapter.getCurrentView();
        Logger.log("PicturePreviewActivity", "ACTION_BIZHI-view:" + view);
        if (view == null) {
            return null;
        }
        PhotoHolder viewHolder = (PhotoHolder) view.getTag();
        Logger.log("PicturePreviewActivity", "ACTION_BIZHI-viewHolder:" + viewHolder);
        if (viewHolder == null || viewHolder.photoView == null) {
            return null;
        }
        Drawable drawable = viewHolder.photoView.getDrawable();
        Logger.log("PicturePreviewActivity", "ACTION_BIZHI-viewHolder:" + viewHolder.photoView.getDrawable());
        if (!(drawable instanceof BitmapDrawable)) {
            ToastUtil.show(this, R.string.prompt_picture_not_loaded);
            return null;
        }

        Bitmap bitmap = null;
        BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
        try {
            if (bitmapDrawable.getBitmap() == null) {
                Toast.makeText(this, R.string.prompt_picture_unreadable, Toast.LENGTH_SHORT).show();
                return null;
            }
            bitmap = bitmapDrawable.getBitmap();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return bitmap;
    }

    /**
     * Sets the favorite or unfavorite text from the current picture's flag. When currentIndex is
     * out of range, neither the text nor the menu is refreshed.
     */
    final void updateMenu() {
        if (currentIndex < pictures.size()) {
            if (pictures.get(currentIndex).favorite) {
                favoriteItem.text = getString(R.string.menu_unfavorite);
            } else {
                favoriteItem.text = getString(R.string.menu_favorite);
            }

            popupMenu.refresh();
        }
    }

    /**
     * Runs after a favorite change. The menu text is refreshed even for a null item, but a
     * FavorReportTask is submitted only for a non-null one.
     */
    @Override
    public final void onPicked(CategoryPicture item) {
        updateMenu();
        if (item != null) {
            FavorReportTask task = new FavorReportTask(item);
            RequestManager.getInstance().submit(task);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // Request code 1 returns a CategoryPicture under "data". Every loaded picture with the
            // same id is passed to favoriteDialog.showPicture, not just the first match.
            case 1:
                if (resultCode == RESULT_OK && data != null) {
                    CategoryPicture cp = (CategoryPicture) data.getSerializableExtra("data");
                    if (cp != null) {
                        for (int i = 0; i < pictures.size(); i++) {
                            if (cp.id == pictures.get(i).id) {
                                favoriteDialog.showPicture(pictures.get(i));
                            }
                        }
                    }
                }
                break;
        }
    }

    @Override
    public final void onRemote(Remote remote) {
        super.onRemote(remote);
        logInfo("onReceive:" + remote.getType() + ":" + remote.getFlags());
        // Only type 200 with flags 201 is handled here, and its payload is cast to ImageInfo for
        // updateInfo.
        if (remote.getType() == 200) {
            switch (remote.getFlags()) {
                case 201:
                    ImageInfo info = (ImageInfo) remote.getPayload();
                    updateInfo(info);
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Finds the picture whose url matches info.url by hash code. The first call that meets an
     * empty hashIndex scans the whole list, filling the map and noting the match on the way. Later
     * calls only look the hash up in the map as it was filled then. Equal hash codes share one
     * key, and the later position overwrites the earlier.
     */
    private void updateInfo(ImageInfo info) {
        if (info != null) {
            int hashCode = info.url.hashCode();
            int index = -1;
            int size = pictures.size();
            if (hashIndex.size() == 0) {
                for (int i = 0; i < size; i++) {
                    CategoryPicture cp = pictures.get(i);
                    if (cp.url != null) {
                        int httpHash = cp.url.hashCode();
                        hashIndex.put(cp.url.hashCode(), i);
                        if (httpHash == hashCode) {
                            index = i;
                        }
                    }
                }
            } else {
                index = hashIndex.get(hashCode, -1);
            }
            if (index >= 0 && index < size) {
                CategoryPicture cp = pictures.get(index);
                cp.imageInfo = info;
                logInfo("notifyDataSetChanged-index:" + index);
                // A finished download, such as progress 100 of total 100, clears imageInfo so that
                // updateDescription hides the progress line.
                if (info.progress == info.total) {
                    cp.imageInfo = null;
                }
            }
            // The description is redrawn only when the event's picture is the current one.
            if (currentIndex == index) {
                updateDescription();
            }
        }
    }
}

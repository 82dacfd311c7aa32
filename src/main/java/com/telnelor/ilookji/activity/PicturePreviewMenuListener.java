/*
 * Acts on the preview screen's popup menu for the picture at the activity's currentIndex. It
 * closes the menu first, does nothing more when the index is past the end of pictures, and
 * otherwise dispatches on the item id: favorite toggle, report, set as wallpaper, save, favorite
 * of all pictures, screenshot share and file share. A FavoriteHandler is created on first need and
 * stored on the activity, so cases 1 and 6 reuse the same instance.
 */
package com.telnelor.ilookji.activity;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.telnelor.ilookji.R;
import com.telnelor.ilookji.db.DbHelper;
import com.telnelor.ilookji.model.CategoryPicture;
import com.telnelor.ilookji.notify.RemoteSender;
import com.telnelor.ilookji.task.RequestManager;
import com.telnelor.ilookji.task.PictureSaver;
import com.telnelor.ilookji.task.ReportTask;
import com.telnelor.ui.FavoriteHandler;
import com.telnelor.ui.popmenu.PopMenuItem;
import com.telnelor.ui.popmenu.PopMenuListener;
import com.telnelor.util.ScreenshotShare;

final class PicturePreviewMenuListener implements PopMenuListener {
    final PicturePreviewActivity activity;

    PicturePreviewMenuListener(PicturePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(PopMenuItem popMenuItem) {
        this.activity.popupMenu.dismiss();
        // An index equal to or beyond the list size, for example 5 in a list of 5, does nothing
        // beyond closing the menu.
        if (this.activity.currentIndex < this.activity.pictures.size()) {
            CategoryPicture currentPicture = this.activity.pictures.get(this.activity.currentIndex);
            switch (popMenuItem.id) {
            // Item 1 toggles the favorite. A picture with favorite set is deleted from the picture
            // table and unflagged. Any other picture is added through the favorite handler.
            case 1:
                if (currentPicture.favorite) {
                    DbHelper.execute("delete from picture where _id = " + currentPicture.id);
                    currentPicture.favorite = false;
                    RemoteSender.sendStatus(100, 101);
                    break;
                }
                if (this.activity.favoriteDialog == null) {
                    this.activity.favoriteDialog = new FavoriteHandler(this.activity, this.activity);
                }
                this.activity.favoriteDialog.showPicture(currentPicture);
                break;
            case 3:
                RequestManager.getInstance().submit(new ReportTask(currentPicture));
                break;
            case 4:
                try {
                    // A null bitmap skips the wallpaper step without a message. A failure inside
                    // setBitmap is printed and shows no toast, so the toast appears only once the
                    // wallpaper has been set.
                    Bitmap currentBitmap = this.activity.getCurrentBitmap();
                    if (currentBitmap != null) {
                        boolean success = false;
                        if (currentBitmap != null) {
                            try {
                                WallpaperManager.getInstance(this.activity).setBitmap(currentBitmap);
                                success = true;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (success) {
                            Toast.makeText(this.activity, R.string.msg_set_as_wallpaper, Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 5:
                Bitmap currentBitmap = this.activity.getCurrentBitmap();
                if (currentBitmap != null) {
                    // The name is the activity title and the index joined by an underscore, for
                    // example "Cats_2" for the third picture under the title "Cats"; the picture's
                    // urlId is passed as well.
                    PictureSaver.save(currentBitmap, currentPicture.urlId, this.activity.title + "_" + this.activity.currentIndex, this.activity);
                }
                break;
            case 6:
                if (this.activity.favoriteDialog == null) {
                    this.activity.favoriteDialog = new FavoriteHandler(this.activity, this.activity);
                }
                // Hands the whole picture list, not only the current picture, to the favorite
                // handler.
                this.activity.favoriteDialog.showPictures(this.activity.pictures);
                break;
            case 7:
                // Shares a capture of the pager view, with the app name and the share label as its
                // texts.
                ScreenshotShare.saveAndShareView(this.activity, this.activity.pager, this.activity.getString(R.string.app_name), this.activity.getString(R.string.label_share));
                break;
            case 8:
                ScreenshotShare.shareFile(this.activity, null, this.activity.getString(R.string.label_share), this.activity.getString(R.string.label_share));
                break;
            // Any other id, including 2, lands here and does nothing.
            default:
                break;
            }
        }
    }
}

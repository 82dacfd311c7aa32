/*
 * Click handler for the favorite dialog's new-group button: it opens AddGroupActivity for a result
 * through the dialog's activity and request code, then closes the dialog.
 */
package com.telnelor.ui;

import android.view.View;

import com.telnelor.ilookji.activity.AddGroupActivity;
import com.telnelor.ilookji.model.CategoryPicture;

import java.util.ArrayList;

/**
 * 跳转到添加组的事件回调.
 */
final class AddGroupClickListener implements View.OnClickListener {

    final FavoriteHandler handler;

    final ArrayList<CategoryPicture> pictures;

    /**
     * 构造方法.
     *
     * @param handler
     * @param pictures
     */
    AddGroupClickListener(FavoriteHandler handler, ArrayList<CategoryPicture> pictures) {
        this.handler = handler;
        this.pictures = pictures;
    }

    @Override
    public void onClick(View v) {
        // Only a single picture is handed over; with zero or several pictures the activity gets
        // null.
        if (pictures.size() == 1) {
            AddGroupActivity.startForResult(handler.activity, handler.requestCode, pictures.get(0));
        } else {
            AddGroupActivity.startForResult(handler.activity, handler.requestCode, null);
        }
        handler.dismiss();
    }
}

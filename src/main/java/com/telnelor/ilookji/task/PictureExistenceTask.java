/*
 * Sets each picture's favorite flag by whether its id has a row in the local picture table, with
 * one query per picture on a worker thread. The constructor copies the list but not the
 * CategoryPicture objects, so the flags change on the caller's own objects; doInBackground returns
 * null.
 */
package com.telnelor.ilookji.task;

import android.database.Cursor;

import com.telnelor.ilookji.db.DbHelper;
import com.telnelor.ilookji.model.CategoryPicture;

import java.util.ArrayList;

/**
 * 批量查询图片是否存在本地数描库
 *  ：数据库查询
 */
public final class PictureExistenceTask extends BaseTask {
    private ArrayList<CategoryPicture> pictures = new ArrayList<CategoryPicture>();

    public PictureExistenceTask(ArrayList<CategoryPicture> pictures,ResultCallback callback) {
        super(callback);
        this.pictures.addAll(pictures);
    }

    @Override
    public Object doInBackground() {
        for (CategoryPicture info : pictures) {
            // Null entries are skipped and left untouched.
            if (info == null) continue;
            Cursor cursor = DbHelper.query("select _id from picture where _id = " + info.id);
            // Reset first, so a missing row or a null cursor leaves the flag false.
            info.favorite = false;
            if (cursor != null) {
                if (cursor.moveToNext()) {
                    info.favorite = true;
                }
                DbHelper.close(cursor);
            }
        }
        return null;
    }
}

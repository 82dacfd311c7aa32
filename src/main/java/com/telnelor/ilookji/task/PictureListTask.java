/*
 * Lists the pictures of an album. localOnly chooses the source: the local picture table, newest
 * _date first, or a server request for parentId. Both branches return a List of CategoryPicture.
 * The local branch yields an empty list when there are no rows, while the server branch returns
 * null when the reply has no array or an empty one.
 */
package com.telnelor.ilookji.task;

import android.database.Cursor;

import com.json.helper.JsonUtil;
import com.telnelor.common.ApiException;
import com.telnelor.ilookji.ServerChannels;
import com.telnelor.ilookji.ServerUrls;
import com.telnelor.ilookji.db.DbHelper;
import com.telnelor.ilookji.db.DbQueries;
import com.telnelor.ilookji.model.CategoryPicture;
import com.telnelor.ilookji.model.JsonModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 列出专辑里的图片
 * 专辑浏览 或 我的收藏
 */
public final class PictureListTask extends BaseTask {
    /**
     * Album id, sent to the server as p_id.
     */
    private int parentId;
    private boolean localOnly;

    public PictureListTask(int categoryId,ResultCallback callback) {
        super(callback);
        this.parentId = categoryId;
        this.localOnly = false;
    }

    @Override
    public final Object doInBackground() throws ApiException {
        if (localOnly) {
            List<CategoryPicture> pictures = null;
            Cursor cursor = DbHelper.query("select _id, _url, _url_id, _width, _height, _parent_id, _date, _group_id " +
                        "from picture order by _date desc");
            pictures = new ArrayList<CategoryPicture>();
            // A null cursor gives an empty list, not null.
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    CategoryPicture picture = DbQueries.readPicture(cursor);
                    // Column 7 is _group_id in the select above; it is copied into extra after
                    // readPicture reads the row.
                    picture.extra = cursor.getInt(7);
                    pictures.add(picture);
                }
                DbHelper.close(cursor);
            }
            return pictures;
        } else {
            String url = String.format(ServerUrls.LOOK_URL + "actilook/?type=259&p_id=%s",
                    String.valueOf(parentId));
            JSONObject json = JsonParser.parseObject(ServerChannels.lookConnection.post(url,null));
            JSONArray array = JsonUtil.getArray(json);
            // A missing or empty array falls through to return null, so callbacks must handle null
            // as well as a list.
            if (array != null && array.length() > 0) {
                ArrayList<CategoryPicture> pictures = new ArrayList<CategoryPicture>();
                JsonModel.parseList(array, pictures, CategoryPicture.class);
                return pictures;
            }
        }

        return null;
    }

}

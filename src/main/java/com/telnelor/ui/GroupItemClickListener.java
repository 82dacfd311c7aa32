/*
 * Handles a tap on a group row: saves the dialog's pictures under that group's status, marks them
 * favorite, shows a toast, calls RemoteSender.sendStatus, closes the dialog and notifies the pick
 * listener.
 */
package com.telnelor.ui;

import android.view.View;
import android.widget.AdapterView;

import com.telnelor.ilookji.db.DbQueries;
import com.telnelor.ilookji.model.CategoryPicture;
import com.telnelor.ilookji.model.Download;
import com.telnelor.ilookji.notify.RemoteSender;
import com.telnelor.util.ToastUtil;

/**
 * 选中分组的事件回调.
 */
final class GroupItemClickListener implements AdapterView.OnItemClickListener {

    final FavoriteHandler handler;

    /**
     * 构造方法.
     *
     * @param handler
     */
    GroupItemClickListener(FavoriteHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position maps directly into handler.groups because the adapter displays that same list.
        Download group = handler.groups.get(position);
        CategoryPicture target = null;
        // target is set only for a single picture; with several it stays null and reaches onPicked
        // as null.
        if (handler.pictures.size() == 1) {
            target = handler.pictures.get(0);
            DbQueries.savePicture(target, group.status);
            target.favorite = true;
        } else {
            for (CategoryPicture picture : handler.pictures) {
                DbQueries.savePicture(picture, group.status);
                picture.favorite = true;
            }
        }
        // toastFormat is set in onCreate, before any row exists.
        String toastMessage = String.format(handler.toastFormat, group.url);
        ToastUtil.show(handler.getContext(), toastMessage);
        RemoteSender.sendStatus(100, 102);
        handler.dismiss();
        if (null != handler.pickListener) {
            handler.pickListener.onPicked(target);
        }
    }
}

/*
 * Lets the user file one or more pictures into a group. The showPicture methods fill the picture
 * list, set title and buttons, show the dialog, then reload groups from DbQueries into the list
 * the adapter displays; the three listener classes read this object's package fields to save,
 * create a group or close.
 */
package com.telnelor.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.AdapterView;
import android.widget.ListView;

import com.telnelor.ilookji.R;
import com.telnelor.ilookji.db.DbQueries;
import com.telnelor.ilookji.model.CategoryPicture;
import com.telnelor.ilookji.model.Download;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏处理器.
 */
public final class FavoriteHandler extends CustomDialog {

    /**
     * 显示Toast提示的消息模版.
     */
    String toastFormat;

    /**
     * 系统组列表.
     */
    List<Download> groups = new ArrayList<Download>();

    /**
     * 当前界面需要显示的图片.
     */
    ArrayList<CategoryPicture> pictures = new ArrayList<CategoryPicture>();

    Activity activity;

    /**
     * 跳转请求码.
     */
    int requestCode;

    /**
     * 分组列表.
     */
    private ListView listView;

    private GroupAdapter adapter;

    /**
     * 选中分组事件回调.
     */
    private AdapterView.OnItemClickListener itemClickListener = new GroupItemClickListener(this);

    /**
     * 选中项回调.
     */
    OnCategoryPickedListener pickListener;

    /**
     * 构造方法.
     *
     * @param activity
     * @param pickListener
     */
    public FavoriteHandler(Activity activity, OnCategoryPickedListener pickListener) {
        // The char argument selects the public CustomDialog constructor; contentLayout is then
        // replaced before onCreate reads it.
        super(activity, '\0');
        contentLayout = R.layout.dialog_favorite;
        this.activity = activity;
        this.requestCode = 1;
        this.pickListener = pickListener;
    }

    /**
     * 显示一个收藏图片.
     *
     * @param picture
     */
    public void showPicture(CategoryPicture picture) {
        ArrayList<CategoryPicture> pictures = new ArrayList<CategoryPicture>();
        pictures.add(picture);
        showPictures(pictures);
    }

    /**
     * 显示多个收藏图片.
     *
     * @param pictures
     */
    public void showPictures(ArrayList<CategoryPicture> pictures) {
        this.pictures.clear();
        this.pictures.addAll(pictures);
        this.setTitle(getContext().getString(R.string.title_favorite_to));
        // The listener gets the caller's list, not the copy in this.pictures.
        this.setPositiveButton(getContext().getString(R.string.action_new_group), new AddGroupClickListener(this, pictures));
        this.setNegativeButton(getContext().getString(R.string.cancel), new DismissClickListener(this));
        // The base show() is called directly because this class's show() does nothing; on first
        // display it runs onCreate, which creates the adapter.
        super.show();

        // The adapter wraps this same list, so groups are refreshed in place and then announced.
        groups.clear();
        groups.addAll(DbQueries.loadGroups());
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Disabled so the dialog can only open through showPicture or showPictures.
     */
    @Override
    @Deprecated
    public void show() {
        // do nothing
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new GroupAdapter(this, getContext(), groups);
        listView = (ListView) this.findViewById(R.id.listview);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
        toastFormat = getContext().getString(R.string.toast_favorite_success);
    }

}

/*
 * Adapter for the favorite dialog's group list, showing each group's url field as the row text.
 */
package com.telnelor.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telnelor.ilookji.R;
import com.telnelor.ilookji.adapter.BaseListAdapter;
import com.telnelor.ilookji.model.Download;

import java.util.List;

/**
 * 分组列表的适配器.
 */
final class GroupAdapter extends BaseListAdapter<Download> {

    final FavoriteHandler handler;

    /**
     * 初始化新创建的 GroupAdapter 对象
     *
     * @param list
     */
    public GroupAdapter(FavoriteHandler handler, Context context, List<Download> list) {
        super(context, list);
        this.handler = handler;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // Rows are reused when the list supplies one; otherwise item_textview2 is inflated against
        // the parent without attaching.
        if (null == convertView) {
            view = LayoutInflater.from(context).inflate(R.layout.item_textview2, parent, false);
        }
        Download group = items.get(position);
        // The cast needs the root of item_textview2 to be a TextView, and a recycled row to come
        // from this adapter.
        TextView textView = (TextView) view;
        textView.setText(group.url);
        return view;
    }
}

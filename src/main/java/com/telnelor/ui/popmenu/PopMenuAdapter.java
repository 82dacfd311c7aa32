/*
 * Adapts the popup menu's item list to rows, inflating either the icon-bar row or the plain row by
 * style and caching each row's icon and label in a ViewHolder tag for reuse.
 */
package com.telnelor.ui.popmenu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnelor.ilookji.R;

import java.util.List;

public final class PopMenuAdapter extends BaseAdapter {

    /**
     * 提供默认圆角弹出菜单样式.
     */
    public static int STYLE_PLAIN = 0;

    /**
     * 提供长方形带图标菜单样式.
     */
    public static int STYLE_ICON = 1;

    /**
     * 弹出菜单样式.
     */
    private int style = STYLE_PLAIN;

    /**
     * 用于在适当的上下文中创建视图的 LayoutInflater.
     */
    private LayoutInflater inflater;

    /**
     * Popup menu items.
     */
    private List<PopMenuItem> items;

    /**
     * 构造方法.
     *
     * @param context
     * @param items
     * @param style
     */
    public PopMenuAdapter(Context context, List<PopMenuItem> items, int style) {
        // The list is kept by reference, so PopupMenu.refresh after changing it shows the change.
        this.items = items;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.style = style;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change when items are reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ImageView img;
        TextView text;
        if (null == convertView) {
            if (style == STYLE_ICON) {
                // Inflated with a null parent, so root layout params in the row layout are not
                // applied.
                view = inflater.inflate(R.layout.layout_pop_menu_bar_item, null);
            } else {
                view = inflater.inflate(R.layout.layout_pop_menu_item, null);
            }
            img = (ImageView) view.findViewById(R.id.popmenu_listitem_img);
            text = (TextView) view.findViewById(R.id.popmenu_listitem_txt);
            ViewHolder holder = new ViewHolder();
            holder.icon = img;
            holder.label = text;
            view.setTag(holder);
        } else {
            view = convertView;
            // Recycled rows must come from this adapter, since the holder is read back from the
            // tag.
            ViewHolder holder = (ViewHolder) view.getTag();
            img = holder.icon;
            text = holder.label;
        }
        PopMenuItem item = items.get(position);
        // iconRes 0 means no icon, the value PopMenuItem's constructor sets; visibility is set in
        // both branches because a recycled row may carry the previous item's state.
        if (item.iconRes != 0) {
            img.setVisibility(View.VISIBLE);
            img.setImageResource(item.iconRes);
        } else {
            img.setVisibility(View.GONE);
        }
        text.setText(item.text);
        return view;
    }
}

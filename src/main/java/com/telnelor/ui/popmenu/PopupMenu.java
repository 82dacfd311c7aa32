/*
 * Wraps a PopupWindow around a ListView of menu items. The constructor inflates the content
 * layout, attaches an adapter over the caller's item list plus item click and key handlers, and
 * configures the window. toggle then shows it below an anchor view or hides it, and dismiss hides
 * it if showing. The item, key and dismiss handlers reach back into this object's items, listener
 * and popupWindow fields.
 */
package com.telnelor.ui.popmenu;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.telnelor.ilookji.R;

import java.util.List;

/**
 * 弹出式菜单.
 */
public final class PopupMenu {
    /**
     * 提供默认圆角弹出菜单样式.
     */
    public static int STYLE_PLAIN = 0;

    /**
     * 提供长方形带图标菜单样式.
     */
    public static int STYLE_ICON = 1;

    /**
     * 弹出菜单的样式.
     */
    private int style = STYLE_PLAIN;

    /**
     * 此 View 的上下文.
     */
    private Context context;

    /**
     * 菜单选项列表.
     */
    List<PopMenuItem> items;

    /**
     * 菜单选择动作事件.
     */
    PopMenuListener listener;

    private View contentView;

    private PopMenuAdapter adapter;

    /**
     * The popup window.
     */
    public PopupWindow popupWindow;

    /**
     * 初始化 Popup Menu.
     */
    public PopupMenu(Context context, List<PopMenuItem> items, PopMenuListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        // style still holds its initial value here, so that value picks the layout.
        if (null == contentView) {
            if (style == STYLE_ICON) {
                contentView = LayoutInflater.from(this.context).inflate(R.layout.layout_pop_menu_bar, null);
            } else {
                contentView = LayoutInflater.from(this.context).inflate(R.layout.layout_pop_menu_normal, null);
            }
            ListView list = (ListView) contentView.findViewById(R.id.popmenu_list);
            list.setOnItemClickListener(new PopMenuItemClickListener(this));
            // The adapter shares this.items, so callers change the list and then call refresh.
            adapter = new PopMenuAdapter(this.context, this.items, style);
            list.setAdapter(adapter);
        }

        // 按键监听
        contentView.setFocusableInTouchMode(true);
        // Key events reach this listener because the content view was made focusable in touch mode
        // just above and the window is made focusable in toggle.
        contentView.setOnKeyListener(new PopMenuKeyListener(this));

        // 创建PopupWindow
        if (null == popupWindow) {
            popupWindow = new PopupWindow(this.context);
            popupWindow.setContentView(contentView);
            popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setTouchable(true);
            // An empty drawable gives the window a background without drawing anything.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());// 空的背景图
            popupWindow.setOnDismissListener(new PopMenuDismissListener(this));
        }
    }

    /**
     * 刷新菜单项列表.
     */
    public final void refresh() {
        adapter.notifyDataSetChanged();
    }

    /**
     * 弹出/关闭菜单.
     *
     * @param parent
     */
    public final void toggle(View parent) {
        if (null == popupWindow) {
            return;
        }

        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            // Focus is set before showing so the window takes key input for the MENU handler.
            popupWindow.setFocusable(true);
            // Drops below the anchor, shifted 10 pixels left.
            popupWindow.showAsDropDown(parent, -10, 0);
        }
    }

    /**
     * 关闭菜单.
     */
    public final void dismiss() {
        boolean isShowing = (null != popupWindow) && popupWindow.isShowing();
        if (isShowing) {
            popupWindow.dismiss();
        }
    }
}

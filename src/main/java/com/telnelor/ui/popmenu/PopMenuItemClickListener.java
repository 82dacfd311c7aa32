/*
 * Row click handler: if the menu has a listener, it closes the popup, then reports the item at
 * that position; without one the popup stays open.
 */
package com.telnelor.ui.popmenu;

import android.view.View;
import android.widget.AdapterView;

final class PopMenuItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * The aggregative popup menu.
     */
    final PopupMenu menu;

    PopMenuItemClickListener(PopupMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (menu.listener != null) {
            menu.popupWindow.dismiss();
            menu.listener.onItemSelected(menu.items.get(position));
        }
    }
}

/*
 * Dismiss callback that PopupMenu registers on its window; it holds the menu but takes no action
 * on dismissal.
 */
package com.telnelor.ui.popmenu;

import android.widget.PopupWindow;

final class PopMenuDismissListener implements PopupWindow.OnDismissListener {
    /**
     * The aggregative popup menu.
     */
    final PopupMenu menu;

    PopMenuDismissListener(PopupMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onDismiss() {
        // empty
    }
}

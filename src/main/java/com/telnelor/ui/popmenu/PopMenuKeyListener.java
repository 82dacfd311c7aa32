/*
 * Key handler on the popup's content view that closes a showing popup on the MENU key's down
 * event; it returns true only then, so other keys and MENU key-up pass through.
 */
package com.telnelor.ui.popmenu;

import android.view.KeyEvent;
import android.view.View;

final class PopMenuKeyListener implements View.OnKeyListener {
    /**
     * The aggregative popup menu.
     */
    final PopupMenu menu;

    PopMenuKeyListener(PopupMenu menu) {
        this.menu = menu;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        boolean dismissed = false;
        if (keyCode == KeyEvent.KEYCODE_MENU && menu.popupWindow.isShowing()
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            menu.popupWindow.dismiss();
            dismissed = true;
        }
        return dismissed;
    }
}

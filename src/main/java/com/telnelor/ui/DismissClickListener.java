/*
 * Click handler, used for the favorite dialog's cancel button, that only closes the
 * FavoriteHandler dialog it was built with.
 */
package com.telnelor.ui;

import android.view.View;

/**
 * 收藏取消事件.
 */
final class DismissClickListener implements View.OnClickListener {
    final FavoriteHandler handler;

    /**
     * 构造方法.
     *
     * @param handler
     */
    DismissClickListener(FavoriteHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        handler.dismiss();
    }
}

/*
 * Relays ViewPager events to PicturePreviewActivity. Scroll state changes are only logged. A newly
 * selected page updates the activity's index, description and menu, and shows a page ad unless
 * isVip is set.
 */
package com.telnelor.ilookji.activity;

import android.support.v4.view.ViewPager.OnPageChangeListener;

import com.telnelor.util.Logger;

final class PicturePreviewPageListener implements OnPageChangeListener {
    final PicturePreviewActivity activity;

    PicturePreviewPageListener(PicturePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        Logger.debug("PicturePreviewActivity", "onPageScrollStateChanged:" + state);
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public final void onPageSelected(int position) {
        // updateStatus runs while currentIndex still holds the previous page; the calls after the
        // assignment see the new one.
        this.activity.updateStatus();
        this.activity.currentIndex = position;
        this.activity.updateDescription();
        this.activity.updateMenu();
        if (!this.activity.isVip) {
            this.activity.showPageAd();
        }
    }
}

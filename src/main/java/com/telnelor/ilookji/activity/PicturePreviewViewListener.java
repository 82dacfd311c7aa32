/*
 * Holds the preview activity as a PictureTouchListener and overrides nothing.
 */
package com.telnelor.ilookji.activity;

import com.telnelor.view.PictureTouchListener;

final class PicturePreviewViewListener implements PictureTouchListener {
    final PicturePreviewActivity activity;

    PicturePreviewViewListener(PicturePreviewActivity activity) {
        this.activity = activity;
    }
}

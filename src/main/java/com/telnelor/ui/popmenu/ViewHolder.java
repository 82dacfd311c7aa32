/*
 * Caches one popup row's icon and label, stored as the row's tag.
 */
package com.telnelor.ui.popmenu;

import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder {
    public ImageView icon;

    public TextView label;
}

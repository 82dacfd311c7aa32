package com.telnelor.view;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Handles its own clicks and does nothing with them: OnDelableClickListener declares nothing to
 * call.
 */
public class DelableEditText extends LinearLayout implements View.OnClickListener {

    OnDelableClickListener listener;
    int position;

    @Override
    public void onClick(View v) {
    }

    protected DelableEditText() {
        super(null);
    }
}

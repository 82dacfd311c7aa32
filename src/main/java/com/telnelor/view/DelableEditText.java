package com.telnelor.view;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Handles its own clicks and does nothing while no OnDelableClickListener is set.
 */
public class DelableEditText extends LinearLayout implements View.OnClickListener {

    OnDelableClickListener listener;
    int position;

    @Override
    public void onClick(View v) {
        if (listener != null){
        }
    }

    protected DelableEditText() {
        super(null);
    }
}

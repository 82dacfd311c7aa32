/*
 * Caches one list row's child views for MoreAppAdapter and routes its clicks. The action button
 * opens the app's download link and the row itself opens the detail screen, both for the item most
 * recently bound.
 */
package com.telnelor.ilookji.moreapps.model;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnelor.ilookji.R;
import com.telnelor.ilookji.activity.MoreAppDetailActivity;

final class ViewHolder implements View.OnClickListener {

    final MoreAppAdapter adapter;

    View root;
    ImageView icon;
    TextView title;
    TextView sizeText;
    TextView describeText;
    LinearLayout coversContainer;
    Button actionButton;
    View placeholder;

    MoreAppInfo item;

    ViewHolder(final MoreAppAdapter adapter) {
        this.adapter = adapter;
    }

    public final void bindListeners() {
        // Guarded because findViewById returns null when the layout has no such view; only the
        // root listener is bound in every case.
        if (this.actionButton != null) {
            this.actionButton.setOnClickListener(this);
        }
        this.root.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        // Dispatches on the clicked view's id; a view whose id matches neither case is ignored.
        switch (v.getId()) {
            case R.id.more_app_action_btn:
                MoreAppOpener.open(this.adapter.context, this.item);
                break;
            case R.id.root:
                MoreAppDetailActivity.start(this.adapter.context, this.item);
                break;
        }
    }

}

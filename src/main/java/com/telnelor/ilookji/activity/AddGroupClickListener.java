/*
 * Forwards every click, from any view, to save() on the AddGroupActivity given at construction.
 */
package com.telnelor.ilookji.activity;

import android.view.View;

final class AddGroupClickListener implements View.OnClickListener {
    final AddGroupActivity activity;

    AddGroupClickListener(AddGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.save();
    }
}

package com.telnelor.ilookji.activity;

import com.telnelor.ilookji.model.Picture;
import com.telnelor.ui.CustomDialog;

final class CoverListLongClickListener implements com.huewu.pla.lib.internal.o {
    final CoverListActivity activity;

    CoverListLongClickListener(CoverListActivity coverlistactivity) {
        activity = coverlistactivity;
    }

    @Override
    public final boolean a(int position) {
        Picture picture = (Picture) activity.items.get(position);
        CustomDialog dialog = new CustomDialog(activity, '\0');
        dialog.setTitle(activity.getString(2131427370));
        dialog.setMessage(String.format(activity.getString(2131427540), new Object[] { picture.name }));

        DismissListener dismissListener = new DismissListener(this, dialog);
        FavoriteConfirmListener confirmListener = new FavoriteConfirmListener(this, picture, dialog);
        dialog.setPositiveButton(activity.getString(2131427365), confirmListener);
        dialog.setNegativeButton(activity.getString(2131427362), dismissListener);
        dialog.show();
        return true;
    }
}

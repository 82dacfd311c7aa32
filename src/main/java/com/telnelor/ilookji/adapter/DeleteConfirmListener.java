/*
 * Confirms a favorite deletion. The dialog is dismissed, the holder's Download is removed from the
 * adapter list, its picture and _group rows are deleted, and the data-changed listener is notified
 * if one is set.
 */
package com.telnelor.ilookji.adapter;

import android.view.View;

import com.telnelor.ilookji.db.DbHelper;
import com.telnelor.ilookji.model.Download;
import com.telnelor.ui.CustomDialog;

final class DeleteConfirmListener implements View.OnClickListener {

	final FavoriteHolder holder;
	final CustomDialog dialog;

	DeleteConfirmListener(FavoriteHolder holder, CustomDialog deleteDialog) {
		this.holder = holder;
		this.dialog = deleteDialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();
		holder.adapter.favorites.remove(holder.download);
		Download group = holder.download;
		// Both deletes use group.status as the _group_id value.
		DbHelper.execute("delete from picture where _group_id = " + group.status);
		DbHelper.execute("delete from _group where _group_id = " + group.status);
		if (holder.adapter.dataChangedListener != null) {
			holder.adapter.dataChangedListener.onDataChanged();
		}
	}

}

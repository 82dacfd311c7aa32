/*
 * Caches one favorite row's views and its bound Download, and listens for clicks on the row's
 * delete view. A click on iv_delete with a bound Download opens a confirm dialog, with
 * DeleteConfirmListener on the positive button and CancelListener on the negative one.
 */
package com.telnelor.ilookji.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnelor.ilookji.R;
import com.telnelor.ilookji.model.Download;
import com.telnelor.ui.CustomDialog;

final class FavoriteHolder implements View.OnClickListener {

	final MessageAdapter adapter;
	View view;
	ImageView imageView;
	TextView nameText;
	View deleteView;
	Download download;

	FavoriteHolder(MessageAdapter adapter) {
		this.adapter = adapter;
	}

	/**
	 * Must run after deleteView is set; MessageAdapter.createViewHolder calls it right after the
	 * lookups.
	 */
	public final void bindDeleteClick() {
		deleteView.setOnClickListener(this);
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_delete:
			// download stays null until bindViewHolder runs, so an earlier click does nothing.
			if (download != null) {
				CustomDialog deleteDialog = new CustomDialog(adapter.context, '\0');
				deleteDialog.setMessage(adapter.context
						.getString(R.string.tips_delete_fav));
				View.OnClickListener deleteClick = new DeleteConfirmListener(this,
						deleteDialog);
				View.OnClickListener dismissClick = new CancelListener(this,
						deleteDialog);
				deleteDialog.setPositiveButton(
						adapter.context.getString(R.string.txt_btn_sure),
						deleteClick);
				deleteDialog.setNegativeButton(
						adapter.context.getString(R.string.txt_btn_no),
						dismissClick);
				deleteDialog.show();
			}
			break;
		}
	}

}

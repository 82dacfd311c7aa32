/*
 * Lets the user name and save a new group in the local _group table. The save button and an
 * AddGroupClickListener on the custom action-bar text are wired up in onCreate. save rejects an
 * empty name, caps non-VIP users at two groups, and rejects a name already used by a group. It
 * then inserts a row, sends a status through RemoteSender, returns RESULT_OK and finishes.
 * startForResult passes a CategoryPicture as the "data" extra.
 */
package com.telnelor.ilookji.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.telnelor.ilookji.R;
import com.telnelor.ilookji.UserSession;
import com.telnelor.ilookji.db.DbHelper;
import com.telnelor.ilookji.model.CategoryPicture;
import com.telnelor.ilookji.model.UserInfo;
import com.telnelor.ilookji.notify.RemoteSender;
import com.telnelor.ilookji.util.ActivityHelper;
import com.telnelor.util.DateUtils;
import com.telnelor.util.ToastUtil;
import com.telnelor.h.actionbar.ActionBarHelper;

public class AddGroupActivity extends BaseActionBarActivity implements View.OnClickListener {
	
	
	private EditText nameInput;
	
	
	/**
	 * Rejects an empty name, applies the group limit, rejects a name already used by a group,
	 * then inserts the group and returns RESULT_OK.
	 */
	final void save() {
		String group = nameInput.getText().toString();
		
		// Only an empty string is rejected. The text is not trimmed, so a name of spaces passes
		// this check.
		if (group.length() == 0) {
			ToastUtil.show(this, R.string.prompt_category_required);
			return;
		}
		
		// Non-VIP users may create at most two groups
		UserInfo currentUser = UserSession.currentUser;
		if (currentUser == null || !currentUser.isVip()) {
			// A null cursor counts as zero groups. With two groups saved, count is 2 and the save
			// stops with the limit message. With one group it goes on.
			Cursor cursor = DbHelper.query("select count(*) from _group");
			int count = 0;
			if (cursor != null) {
				if (cursor.moveToNext()) {
					count = cursor.getInt(0);
				}
				DbHelper.close(cursor);
			}
			
			if (count >= 2) {
				ToastUtil.show(this, R.string.prompt_beyond_max_group);
				return;
			}
		}
		
		// Counts groups already saved under this name; any such group makes the save fail.
		Cursor cursor = DbHelper.query("select count(*) from _group where _group_name = '" + DbHelper.escape(group) + "'");
		int count = 0;
		if (cursor != null) {
			if (cursor.moveToNext()) {
				count = cursor.getInt(0);
			}
			DbHelper.close(cursor);
		}
		
		boolean success = true;
		if (count <= 0) {
			String now = DateUtils.formatNow("yyyy-MM-dd");
			long time = System.currentTimeMillis();
			// The name is escaped before being quoted into the SQL. _date gets yyyy-MM-dd text and
			// _time gets epoch milliseconds.
			String sql = "insert into _group(_date, _time,_group_name) select '"
					+ now + "'," + time + ",'"
					+ DbHelper.escape(group) + "'";
			DbHelper.execute(sql);
		} else {
			success = false;
		}
		
		if (!success) {
			ToastUtil.show(this, R.string.prompt_save_fail);
		} else {
			RemoteSender.sendStatus(100, 103);
			// The result intent copies the launch intent, so the caller gets back the data extra
			// it passed in.
			setResult(RESULT_OK, new Intent(getIntent()));
			ToastUtil.show(this, R.string.prompt_added);
			finish();
		}
	}
	
	
	public static void startForResult(Activity context, int requestCode, CategoryPicture category) {
		Intent intent = new Intent(context, AddGroupActivity.class);
		intent.putExtra("data", category);
		context.startActivityForResult(intent, requestCode);
	}
	
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_save:
			save();
			break;

		default:
			break;
		}
	}

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_category);
		
		nameInput = (EditText) findViewById(R.id.txt_category);
		
		TextView txt = ActionBarHelper.setupCustomActionBar(this, R.string.title_create_group, new AddGroupClickListener(this));
		txt.setTextColor(getResources().getColorStateList(R.color.bu_green_selector));
		txt.setBackgroundColor(getResources().getColor(R.color.bu_green_bg));
		
		ActivityHelper.setOnClickListeners(this, R.id.btn_save);
	}	
	
}

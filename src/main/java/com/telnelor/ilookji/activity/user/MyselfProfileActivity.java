/*
 * Shows the current user's profile as a list split by separators. It lists the login name,
 * nickname, phone, email and coins, adds a VIP row for VIP users and ends with a change-password
 * row, with a logout footer below. Tapping the nickname, phone, email or password row opens
 * ModifyPhoneOrEmailActivity for that field. A remote notice of type 1 with flags 6 rebuilds the
 * list, and logout saves a null user and closes.
 */
package com.telnelor.ilookji.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.telnelor.ilookji.R;
import com.telnelor.ilookji.UserSession;
import com.telnelor.ilookji.activity.BaseActionBarActivity;
import com.telnelor.ilookji.adapter.list.ListItem;
import com.telnelor.ilookji.adapter.list.ListItemAdapter;
import com.telnelor.ilookji.model.UserInfo;
import com.telnelor.ilookji.util.ActivityHelper;
import com.telnelor.ilookji.util.DateFormats;
import com.telnelor.service.Remote;

import java.util.ArrayList;

public class MyselfProfileActivity extends BaseActionBarActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	ListItem nicknameItem, phoneItem, emailItem;

	private ListView listView;
	private ListItemAdapter adapter;

	private ArrayList<ListItem> items = new ArrayList<ListItem>();

	/**
	 * Appends to items without clearing it, so any rebuild must clear the list first.
	 */
	private void buildItems() {
		ListItem item = ListItem.createSeparator(20);
		items.add(item);

		UserInfo profile = UserSession.currentUser;

		// With no logged-in user, only the first separator is added.
		if (profile != null) {
			// The first argument is the row type that onItemClick switches on: 2 nickname, 3
			// phone, 8 email, 4 password; rows 1, 9 and 10 open nothing.
			item = new ListItem(1, 65536,
					getString(R.string.login_name));
			item.subtitle = profile.name;
			items.add(item);

			this.nicknameItem = new ListItem(2, 65536,
					getString(R.string.nickname));
			this.nicknameItem.subtitle = profile.nickname;
			items.add(this.nicknameItem);
			
			this.phoneItem = new ListItem(3, 65536,
					getString(R.string.phone));
			this.phoneItem.subtitle = profile.phone;
			items.add(this.phoneItem);

			this.emailItem = new ListItem(8, 65536,
					getString(R.string.email));
			this.emailItem.subtitle = profile.email;
			items.add(this.emailItem);

			item = ListItem.createSeparator(20);
			items.add(item);

			item = new ListItem(9, 65536,
					getString(R.string.coins));
			item.subtitle = String.valueOf(profile.coins);
			items.add(item);

			// onItemClick matches rows by type, not by position, so this optional row does not
			// change which screen a tap opens.
			if (profile.isVip()) {
				item = new ListItem(10, 65536,
						getString(R.string.vip));

				item.subtitle = DateFormats.format(profile);
				item.selected = true;
				items.add(item);
			}

			item = ListItem.createSeparator(20);
			items.add(item);

			item = new ListItem(4, 65536,
					getString(R.string.modify_password));
			items.add(item);

			item = ListItem.createSeparator(20);
			items.add(item);
		}
	}

	public static void start(Context context) {
		Intent intent = new Intent(context, MyselfProfileActivity.class);
		context.startActivity(intent);
	}

	@Override
	public final void onRemote(Remote remote) {
		super.onRemote(remote);

		if (1 == remote.getType()) {
			switch (remote.getFlags()) {
			case 6:
				// Clearing first keeps buildItems from appending a second copy of every row.
				items.clear();
				buildItems();
				adapter.notifyDataSetChanged();
				break;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myself_profile);

		this.listView = (ListView) findViewById(R.id.list_view);

		View footer = LayoutInflater.from(this).inflate(
				R.layout.content_footer_logout, listView, false);
		listView.addFooterView(footer);
		ActivityHelper.setOnClickListeners(footer, this, R.id.btn_logout);

		// The adapter is given the items list itself, which buildItems fills afterward.
		adapter = new ListItemAdapter(this, items);
		listView.setAdapter(this.adapter);
		listView.setOnItemClickListener(this);

		buildItems();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Subtracts the header views so the position indexes items; the logout footer is no item.
		position -= listView.getHeaderViewsCount();
		// A tap on the logout footer falls past the last item and is ignored. For example, a
		// non-VIP user has 10 items, so with no headers the footer is at position 10, and 10 >= 10
		// returns.
		if (position >= items.size()) {
			return;
		}

		ListItem item = items.get(position);
		switch(item.type) {
		case 4:
			ModifyPhoneOrEmailActivity.start(this, EditField.Passwd);
			break;
		case 8:
			ModifyPhoneOrEmailActivity.start(this, EditField.Email);
			break;
		case 3:
			ModifyPhoneOrEmailActivity.start(this, EditField.Phone);
			break;
		case 2:
			ModifyPhoneOrEmailActivity.start(this, EditField.Nickname);
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_logout:
			// Saving a null user ends the session, and the screen then closes.
			UserSession.saveUser(null);
			finish();
		}
	}
}

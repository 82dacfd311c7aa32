/*
 * Login screen. It reads the account and password, rejects an empty field with a toast and checks
 * the network. It then shows the loading indicator and submits a LoginTask with the hashed
 * password, whose result goes to LoginCallback. The register link opens RegisterActivity. A remote
 * notice of type 1 with flags 6 closes the screen.
 */
package com.telnelor.ilookji.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.telnelor.ilookji.R;
import com.telnelor.ilookji.activity.BaseActionBarActivity;
import com.telnelor.ilookji.task.RequestManager;
import com.telnelor.ilookji.task.LoginTask;
import com.telnelor.ilookji.util.ActivityHelper;
import com.telnelor.service.Remote;
import com.telnelor.util.HashUtil;
import com.telnelor.util.Logger;
import com.telnelor.util.NetworkUtil;
import com.telnelor.util.ToastUtil;
import com.telnelor.h.actionbar.ActionBarHelper;

public class LoginActivity extends BaseActionBarActivity implements
		View.OnClickListener {

	private EditText accountField;
	private EditText passwordField;
	private TextView registerLink;

	public static void start(Context context) {
		Intent intent = new Intent(context, LoginActivity.class);
		context.startActivity(intent);
	}

	@Override
	public final void onRemote(Remote remote) {
		super.onRemote(remote);

		// The base class handles every notice first; any other type or flags leaves the screen
		// open.
		if (remote.getType() == 1 && remote.getFlags() == 6) {
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		TextView btnRight;

		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);

		accountField = (EditText) findViewById(R.id.edit_account);
		passwordField = (EditText) findViewById(R.id.edit_password);
		registerLink = (TextView) findViewById(R.id.register_link);
		// Html.fromHtml lets the register tip string carry markup.
		registerLink.setText(Html.fromHtml(getResources().getString(
				R.string.register_tip)));
		registerLink.setOnClickListener(this);

		btnRight = ActionBarHelper.setupCustomActionBar(this, R.string.register,
				new RegisterClickListener(this));
		btnRight.setTextColor(getResources().getColorStateList(
				R.color.actbar_text_color_selector));
		btnRight.setBackgroundColor(getResources().getColor(
				R.color.actbar_bg_color));

		// This activity is the one listener for login, both clear buttons and the register link;
		// onClick tells them apart by view id.
		ActivityHelper.setOnClickListeners(this, R.id.btn_login,
				R.id.btn_clear_account, R.id.btn_clear_password);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_login:
			excuteLogin();
			break;
		case R.id.btn_clear_account:
			accountField.setText("");
			break;
		case R.id.btn_clear_password:
			passwordField.setText("");
			break;
		case R.id.register_link:
			RegisterActivity.start(this);
			break;
		}
	}

	private void excuteLogin() {
		String account = accountField.getText().toString();
		String passwd = passwordField.getText().toString();
		boolean isLegal = true;

		Logger.info("LoginActivity", "excuteLogin:" + account);

		// The account is checked first, so if both fields are empty only the account toast shows.
		if (TextUtils.isEmpty(account)) {
			isLegal = false;
			ToastUtil.show(this, R.string.input_register_email_or_phone);
		} else if (TextUtils.isEmpty(passwd)) {
			isLegal = false;
			ToastUtil.show(this, R.string.modiffy_hint_password);
		}

		if (isLegal) {
			// The network is checked only after both fields pass, and a failure returns before the
			// loading indicator appears.
			if (!NetworkUtil.isConnected(this)) {
				ToastUtil.show(this, R.string.error_connection);
				return;
			}

			showLoading();
			// The task receives the hashed password, not the typed text.
			passwd = HashUtil.hash(passwd);
			LoginTask task = new LoginTask(account, passwd, new LoginCallback(
					this));
			RequestManager.getInstance().submit(task);
		}
	}
}

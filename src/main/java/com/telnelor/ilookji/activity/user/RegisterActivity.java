/*
 * Registration screen with a phone/account panel and an email panel, toggled by two tabs;
 * emailMode decides which fields submit reads. Submit checks connectivity, password length and the
 * account or email format, then shows loading and queues a RegisterTask with the hashed password
 * and a RegisterResultCallback. The screen also finishes when a remote of type 1 with flags 6
 * arrives.
 */
package com.telnelor.ilookji.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.telnelor.ilookji.R;
import com.telnelor.ilookji.activity.BaseActivity;
import com.telnelor.ilookji.task.RequestManager;
import com.telnelor.ilookji.task.RegisterTask;
import com.telnelor.ilookji.util.ActivityHelper;
import com.telnelor.service.Remote;
import com.telnelor.util.HashUtil;
import com.telnelor.util.Logger;
import com.telnelor.util.NetworkUtil;
import com.telnelor.util.ToastUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** 注册 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener {

	private EditText accountEdit;
	private EditText emailEdit;
	private EditText passwordEdit;
	private EditText emailPasswordEdit;
	private View phonePanel;
	private View emailPanel;
	private TextView loginTab;
	private TextView registerTab;
	/**
	 * True while the email panel is shown; only switchMode writes it, and submit picks
	 * emailPasswordEdit or passwordEdit by it.
	 */
	private boolean emailMode;

	public static void start(Context context) {
		Intent intent = new Intent(context, RegisterActivity.class);
		context.startActivity(intent);
	}

	@Override
	public final void onRemote(Remote remote) {
		super.onRemote(remote);
		// The login, register and modify callbacks pass type 1 and flags 6 to
		// RemoteSender.sendStatus after saving a user, and this check matches that pair.
		if (remote.getType() == 1) {
			if (remote.getFlags() == 6) {
				finish();
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);

		// The edit fields are looked up inside their own panel, so each panel layout must hold its
		// ids.
		phonePanel = findViewById(R.id.panel_phone);
		emailPanel = findViewById(R.id.panel_email);
		accountEdit = (EditText) phonePanel.findViewById(R.id.edit_account);
		passwordEdit = (EditText) phonePanel.findViewById(R.id.edit_password);
		emailEdit = (EditText) emailPanel.findViewById(R.id.edit_email);
		emailPasswordEdit = (EditText) emailPanel
				.findViewById(R.id.edit_password2);

		loginTab = (TextView) findViewById(R.id.tab_login);
		registerTab = (TextView) findViewById(R.id.tab_register);
		ActivityHelper.bindClicks(this, new View[] { loginTab, registerTab });

		ActivityHelper.setOnClickListeners(this, R.id.delete_account,
				R.id.delete_password, R.id.delete_password2,
				R.id.delete_email);
		// 直接显示手机注册选项卡
		switchMode(false);

		ActivityHelper.setOnClickListeners(this, R.id.tab_login,
				R.id.tab_register, R.id.btn_back, R.id.btn_sumbit);
	}

	/**
	 * tab_login switches to the phone panel and tab_register to the email panel; each does nothing
	 * if that panel is already showing.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.delete_account:
			accountEdit.setText("");
			break;
		case R.id.delete_password:
			passwordEdit.setText("");
			break;
		case R.id.delete_password2:
			emailPasswordEdit.setText("");
			break;
		case R.id.delete_email:
			emailEdit.setText("");
			break;
		case R.id.tab_login:
			if (emailMode) {
				switchMode(false);
			}
			break;
		case R.id.tab_register:
			if (!emailMode) {
				// 电子邮件注册选项卡
				switchMode(true);
			}
			break;
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_sumbit:
			if (!NetworkUtil.isConnected(this)) {
				ToastUtil.show(this, R.string.tips_network_unavailable);
				break;
			}
			String passwd = emailMode ? emailPasswordEdit.getText().toString()
					: passwordEdit.getText().toString();
			// The password must be 6 to 32 characters inclusive and is not trimmed; a 5-character
			// entry is rejected before the account or email is read.
			if (TextUtils.isEmpty(passwd) || passwd.length() > 32
					|| passwd.length() < 6) {
				ToastUtil.show(this, R.string.tips_password_invalid);
				break;
			}
			String account = null;
			String email = null;
			if (emailMode) {
				email = emailEdit.getText().toString();
				if (!isEmailValid(email)) {
					ToastUtil.show(this, R.string.tips_email_invalid);
					break;
				}
			} else {
				// The account is trimmed, then must be 6 to 32 ASCII letters, digits or
				// underscores; "user 01" passes the length check but fails at the space and shows
				// the phone-invalid toast.
				account = accountEdit.getText().toString().trim();
				if (account.length() < 6 || account.length() > 32) {
					ToastUtil.show(this, R.string.tips_account_invalid);
					break;
				}
				boolean isValid = true;
				if (!TextUtils.isEmpty(account)) {
					int len = account.length();
					for (int i = 0; i < len; i++) {
						char ch = account.charAt(i);
						boolean allowed = ('A' <= ch && ch <= 'Z')
								|| ('a' <= ch && ch <= 'z')
								|| ('0' <= ch && ch <= '9') || (ch == '_');
						if (!allowed) {
							isValid = false;
							break;
						}
					}
				} else {
					isValid = false;
				}
				if (!isValid) {
					ToastUtil.show(this, R.string.tips_phone_invalid);
					break;
				}
			}
			// Only the field for the current mode is non-null, and only the HashUtil.hash result
			// of the password goes into the task.
			showLoading();
			String hashedPasswd = HashUtil.hash(passwd);
			RequestManager.getInstance().submit(
					new RegisterTask(account, email, hashedPasswd,
							new RegisterResultCallback(this)));
			break;
		}
	}

	/**
	 * Hides the unused panel with GONE and marks the matching tab selected: tab_login for phone
	 * mode, tab_register for email mode.
	 */
	private void switchMode(boolean emailMode) {
		this.emailMode = emailMode;
		if (this.emailMode) {
			phonePanel.setVisibility(View.GONE);
			emailPanel.setVisibility(View.VISIBLE);
			loginTab.setSelected(false);
			registerTab.setSelected(true);
		} else {
			phonePanel.setVisibility(View.VISIBLE);
			emailPanel.setVisibility(View.GONE);
			loginTab.setSelected(true);
			registerTab.setSelected(false);
		}
	}

	/** 验证电子邮件地址是否有效 */
	public static boolean isEmailValid(String email) {
		if (TextUtils.isEmpty(email)) {
			return false;
		}
		Pattern p = Pattern.compile(".+@.+\\..+");
		Matcher m = p.matcher(email);
		return m.matches();
	}

	/** 验证电话号码是否有效 */
	public static boolean isMobileValid(String mobile) {
		// The whole string must be an accepted three-digit start followed by exactly eight digits:
		// 13812345678 matches, and 14012345678 fails because 14 has no branch.
		String regex = "^((13[0-9])|(15[^4,\\D])|(18[0,5-9])|(17[0,6,7,8]))\\d{8}$";
		Pattern p = Pattern.compile(regex);
		Matcher m = p.matcher(mobile);
		Logger.debug("isMobileNO", "m.matches(): " + m.matches());
		return m.matches();
	}
}

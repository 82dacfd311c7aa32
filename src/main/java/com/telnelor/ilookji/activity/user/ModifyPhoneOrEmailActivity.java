/*
 * Changes one profile field of the current user: email, phone, nickname or password, chosen by the
 * modify_type extra. onCreate picks the title and layout for that field and prefills the current
 * value. submit validates the input and fills a ProfileUpdate with the stored password, the
 * field's modifyType code and the user name. It then submits a QueryTask whose result goes to
 * ModifyResultCallback. Without a type or a current user, the screen closes at once.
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
import com.telnelor.ilookji.UserSession;
import com.telnelor.ilookji.activity.BaseActionBarActivity;
import com.telnelor.ilookji.model.ProfileUpdate;
import com.telnelor.ilookji.model.UserInfo;
import com.telnelor.ilookji.task.RequestManager;
import com.telnelor.ilookji.task.QueryTask;
import com.telnelor.ilookji.util.ActivityHelper;
import com.telnelor.util.HashUtil;
import com.telnelor.util.ToastUtil;
import com.telnelor.h.actionbar.ActionBarHelper;

public class ModifyPhoneOrEmailActivity extends BaseActionBarActivity implements
		View.OnClickListener {

	private EditText input;
	private EditText newPassword;
	private EditText confirmPassword;

	private UserInfo profile;
	private EditField modifyType;
	private String currentValue;

	final void submit() {
		String value = input.getText().toString();

		// An empty input stops every field type; in the Passwd case this field holds the current
		// password.
		if (value.length() == 0) {
			ToastUtil.show(this, R.string.please_input);
			return;
		}

		ProfileUpdate request = new ProfileUpdate();
		// Every update carries the password stored on the session user; the Passwd case also
		// compares against it.
		request.passwd = profile.password;

		switch (modifyType) {
		case Email:
			if (!RegisterActivity.isEmailValid(value)) {
				ToastUtil.show(this, R.string.email_error);
				return;
			}

			request.email = value;
			request.modifyType = 1;

			break;
		case Phone:
			if (!RegisterActivity.isMobileValid(value)) {
				ToastUtil.show(this, R.string.phone_error);
				return;
			}

			request.phone = value;
			request.modifyType = 2;

			break;
		case Nickname:
			// A nickname must be 1 to 20 characters; a 21-character name is refused.
			if (value.length() > 20 || value.length() <= 0) {
				ToastUtil.show(this, R.string.nickname_error);
				return;
			}

			request.nickname = value;
			request.modifyType = 4;

			break;
		case Passwd:
			String newPasswd = newPassword.getText().toString();
			// The new password must be 6 to 32 characters and match the confirm field; a
			// 5-character entry fails the length check before the match is compared.
			if (TextUtils.isEmpty(newPasswd) || newPasswd.length() > 32
					|| newPasswd.length() < 6) {
				ToastUtil.show(this, R.string.password_error);
				return;
			} else if (!newPasswd.equals(confirmPassword.getText().toString())) {
				ToastUtil.show(this, R.string.confirm_password_error);
				return;
			} else {
				// The typed current password is hashed and compared with the stored value; a
				// mismatch stops the request.
				String current = HashUtil.hash(value);
				if (!request.passwd.equals(current)) {
					ToastUtil.show(this, R.string.current_password_error);
					return;
				}

				// Only the hash of the new password is sent.
				request.newPasswd = HashUtil.hash(newPasswd);
			}

			request.modifyType = 3;

			break;
		}

		// Set after the switch, so every field type sends the profile name as userId.
		request.userId = profile.name;

		// This toast shows before the request runs, whatever its outcome.
		ToastUtil.show(this, R.string.request_submited);
		QueryTask task = new QueryTask(request, new ModifyResultCallback(this));
		RequestManager.getInstance().submit(task);
	}

	public static void start(Context context, EditField modifyType) {
		Intent intent = new Intent(context, ModifyPhoneOrEmailActivity.class);
		intent.putExtra("modify_type", modifyType);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		TextView btnRight = ActionBarHelper.setupCustomActionBar(this,
				R.string.finish, new ModifyClickListener(this));
		btnRight.setTextColor(getResources().getColorStateList(
				R.color.actbar_text_color_selector));
		btnRight.setBackgroundColor(getResources().getColor(
				R.color.actbar_bg_color));

		modifyType = (EditField) getIntent().getSerializableExtra(
				"modify_type");
		profile = UserSession.currentUser;

		// Both the type and a logged-in user are needed, since submit reads profile.password and
		// switches on modifyType.
		if (modifyType != null && profile != null) {
			switch (modifyType) {
			case Email:
				setTitle(R.string.modify_email);
				setContentView(R.layout.myself_profile_modfiy);
				currentValue = profile.email;
				break;
			case Phone:
				setTitle(R.string.modify_phone);
				setContentView(R.layout.myself_profile_modfiy);
				currentValue = profile.phone;
				break;
			case Nickname:
				setTitle(R.string.modify_nickname);
				setContentView(R.layout.myself_profile_modfiy);
				currentValue = profile.nickname;
				break;
			case Passwd:
				setTitle(R.string.modify_password);
				// currentValue stays null here, so the current-password field starts empty.
				setContentView(R.layout.myself_profile_modfiy_password);
				break;
			}

			ActivityHelper.setOnClickListeners(this, R.id.btn_ok);

			input = (EditText) findViewById(R.id.edit_account);
			input.setText(currentValue);

			// These two fields are read only by the Passwd case in submit.
			newPassword = (EditText) findViewById(R.id.edit_new_password);
			confirmPassword = (EditText) findViewById(R.id.edit_new_password_confirm);
		} else {
			finish();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_ok:
			submit();
			break;
		}
	}
}

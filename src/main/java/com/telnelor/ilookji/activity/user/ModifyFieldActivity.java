/*
 * Edits one text value for the screen that started it. It shows the title and value passed as
 * intent extras. On OK it returns the edited text and the same type extra through setResult, then
 * closes. Without a type extra it closes at once.
 */
package com.telnelor.ilookji.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.telnelor.ilookji.R;
import com.telnelor.ilookji.activity.BaseActionBarActivity;
import com.telnelor.ilookji.util.ActivityHelper;

public class ModifyFieldActivity extends BaseActionBarActivity implements
		View.OnClickListener {

	private AccountType fieldType;
	private EditText editor;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myself_modify_field);

		editor = (EditText) findViewById(R.id.edit_account);

		ActivityHelper.setOnClickListeners(this, R.id.btn_ok,
				R.id.btn_clear_account);
		
		setActionBarTitle(getIntent().getStringExtra("title"));
		editor.setText(getIntent().getStringExtra("value"));

		fieldType = (AccountType) getIntent().getSerializableExtra("type");
		// A missing or wrongly typed extra ends the screen before any result has been set.
		if (fieldType == null) {
			finish();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_ok:
			// The edited value goes back to the starting screen under the extras it reads.
			setResult(RESULT_OK, new Intent().putExtra("value", editor.getText().toString()).putExtra("type", fieldType));
			finish();
			break;
		case R.id.btn_clear_account:
			editor.setText("");
			break;
		default:
			break;
		}
	}
}

/*
 * Shows one app's details from a MoreAppInfo passed in the intent under "app_info": name, version
 * and size, description, HTML introduction, icon and a row of cover images. ImageLoader fetches
 * each image from a URL that MoreAppOpener builds from the app id and the image key. The open
 * button hands the same info to MoreAppOpener.open.
 */
package com.telnelor.ilookji.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnelor.ilookji.R;
import com.telnelor.ilookji.network.image.ImageLoader;
import com.telnelor.ilookji.moreapps.model.MoreAppInfo;
import com.telnelor.ilookji.moreapps.model.MoreAppOpener;

import java.util.ArrayList;

public class MoreAppDetailActivity extends BaseActionBarActivity implements View.OnClickListener {

	private MoreAppInfo appInfo;

	public static void start(Context context, MoreAppInfo appInfo) {
		Intent intent = new Intent(context, MoreAppDetailActivity.class);
		// The info travels as a Serializable extra, and onCreate reads it back with the same key.
		intent.putExtra("app_info", appInfo);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_moreapp_detail);

		appInfo = (MoreAppInfo) getIntent().getSerializableExtra("app_info");
		ImageView iconView = (ImageView) findViewById(R.id.app_icon);
		TextView nameText = (TextView) findViewById(R.id.app_name);
		TextView versionSizeText = (TextView) findViewById(R.id.app_version_size);
		TextView describeText = (TextView) findViewById(R.id.app_describe);
		TextView introduceText = (TextView) findViewById(R.id.app_introduce);

		nameText.setText(appInfo.appName);
		String versionSizeFormat = getResources().getString(R.string.format_app_version_size);
		// The format string takes the version name first and then the size.
		versionSizeText.setText(String.format(versionSizeFormat, appInfo.versionName, appInfo.appSize));
		introduceText.setText(Html.fromHtml(appInfo.introduce));
		describeText.setText(appInfo.describe);

		ImageLoader.load(MoreAppOpener.buildUrl(appInfo.appId, appInfo.iconId), appInfo.iconId, iconView);
		// 3 dp converted to pixels for the current screen and truncated by the cast; at density
		// 2.0 this gives 6 px on each side of every cover.
		int coverMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3.0f, getResources().getDisplayMetrics());
		LinearLayout coverContainer = (LinearLayout) findViewById(R.id.cover_container);
		// Clearing first means only the covers added below are shown.
		coverContainer.removeAllViews();
		coverContainer.setVisibility(View.VISIBLE);
		ArrayList<String> covers = appInfo.covers;
		// covers must be non-null here; an empty list leaves the container visible but empty.
		for (int i = 0; i < covers.size(); i++) {
			ImageView imageView = new ImageView(this);
			imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
			imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			imageView.setPadding(coverMargin, 0, coverMargin, 0);
			coverContainer.addView(imageView);
			String iconKey = covers.get(i);
			ImageLoader.load(MoreAppOpener.buildUrl(appInfo.appId, iconKey), iconKey, imageView);
		}
		Button openButton = (Button) findViewById(R.id.btn_open);
		openButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_open:
			MoreAppOpener.open(this, appInfo);
			break;

		default:
			break;
		}
	}
}

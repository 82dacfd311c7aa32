/*
 * Puts a custom title view on an activity's support action bar. It inflates the moreapp_action_bar
 * layout and sets the resource string as the title. It places the view right-aligned and
 * vertically centred, attaches the click listener to the title, and returns the title view.
 */
package com.telnelor.h.actionbar;

import android.support.v7.app.ActionBar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.telnelor.ilookji.R;
import com.telnelor.ilookji.activity.BaseActionBarActivity;

public final class ActionBarHelper {
	/**
	 * Holds only the most recently inflated custom view; each call replaces it.
	 */
	private static View lastCustomView = null;

	public static TextView setupCustomActionBar(
			BaseActionBarActivity activity, int textRes, OnClickListener l) {
		String text = activity.getString(textRes);
		ActionBar ab = activity.getSupportActionBar();
		ab.setDisplayShowCustomEnabled(true);
		ab.setDisplayShowTitleEnabled(true);
		LayoutInflater inflater = LayoutInflater.from(activity);
		lastCustomView = inflater.inflate(R.layout.moreapp_action_bar, null);
		TextView titleView = (TextView) lastCustomView
				.findViewById(R.id.action_bar_title);
		titleView.setText(text);
		ab.setCustomView(lastCustomView, new ActionBar.LayoutParams(
				ActionBar.LayoutParams.WRAP_CONTENT,
				ActionBar.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL
						| Gravity.RIGHT));
		titleView.setOnClickListener(l);
		return titleView;
	}
}

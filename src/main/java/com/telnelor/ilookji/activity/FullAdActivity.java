/*
 * Shows a full-screen ad with a ten-second countdown that closes the screen by itself. onCreate
 * records startTime and draws the first value. FullAdTimerTask then runs every 100 ms on the
 * application's main handler, works out the time left from startTime and calls showCountdown,
 * which posts it again. finish removes the pending tick, so both the close button and the timeout
 * stop the loop.
 */
package com.telnelor.ilookji.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnelor.ilookji.R;
import com.telnelor.ilookji.ShareApplication;
import com.telnelor.ilookji.ads.BaiduAdLoader;

public class FullAdActivity extends AdBaseActivity implements View.OnClickListener {
	Handler handler;
	/**
	 * Static, so it lasts across instances. Starting at 1, the first creation moves it to 2 and
	 * resets it to 0, the next moves it to 1, so it alternates between 0 and 1.
	 */
	private static int toggleCount = 1;

	private TextView countdownText;
	private Button closeButton;

	long startTime;
	Runnable tickRunnable = new FullAdTimerTask(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_full_ad);

		countdownText = (TextView) findViewById(R.id.countdown_text);
		closeButton = (Button) findViewById(R.id.btn_close);
		closeButton.setOnClickListener(this);

		startTime = System.currentTimeMillis();
		handler = ShareApplication.mainHandler;
		showCountdown(10000);

		RelativeLayout adView = (RelativeLayout) findViewById(R.id.layout_ad);
		int result = ++toggleCount % 2;
		if (result == 0) {
			toggleCount = 0;
		}
		BaiduAdLoader.showSplash(this, adView);
	}

	void showCountdown(long remainingTime) {
		// Milliseconds are truncated to whole seconds, so 6750 becomes 6. The close button appears
		// while at least 4 whole seconds remain, and nothing here hides it again.
		int remain = (int) remainingTime / 1000;
		countdownText.setText(String.valueOf(remain));
		if (remain >= 4) {
			closeButton.setVisibility(View.VISIBLE);
		}
		handler.postDelayed(tickRunnable, 100);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_close:
			finish();
			break;
		}
	}

	@Override
	public void finish() {
		// The handler is application-wide, so without this a pending tick could still run after
		// the screen has closed.
		handler.removeCallbacks(tickRunnable);
		super.finish();
	}
}

package com.telnelor.util;

import android.os.Handler;
import android.os.Looper;

import com.telnelor.net.ServerChannel;
import com.telnelor.net.ServerType;

public final class HttpClient {

	/**
	 * The type only names the channel; post goes to the url it is given.
	 */
	private static final ServerChannel channel = new ServerChannel(ServerType.ILOOK);

	/**
	 * Posts body on a background thread and hands the reply (null on failure) to listener on the
	 * main thread.
	 */
	public static void post(final String url, final String body, final VersionCheckListener listener) {
		final Handler handler = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {

			@Override
			public void run() {
				final String response = channel.post(url, body);
				handler.post(new Runnable() {

					@Override
					public void run() {
						listener.onVersionResponse(response);
					}
				});
			}
		}).start();
	}
}

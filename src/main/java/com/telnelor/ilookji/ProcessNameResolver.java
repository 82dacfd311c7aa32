package com.telnelor.ilookji;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.text.TextUtils;

public final class ProcessNameResolver {

	/**
	 * Blocks the calling thread, polling every 100 ms, until this pid appears in the running
	 * process list with a non-empty name.
	 */
	public static final String getCurrentProcessName(Context context) {
		String mProcessName = null;
		ActivityManager am = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		while (true) {
			for (RunningAppProcessInfo info : am.getRunningAppProcesses()) {
				if (info.pid == android.os.Process.myPid()) {
					mProcessName = info.processName;

					break;
				}
			}
			if (!TextUtils.isEmpty(mProcessName)) {
				break;
			}
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}

		return mProcessName;
	}
}

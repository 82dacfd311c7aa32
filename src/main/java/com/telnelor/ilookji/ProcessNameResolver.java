package com.telnelor.ilookji;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.text.TextUtils;

import java.util.Collections;
import java.util.List;

public final class ProcessNameResolver {

	/**
	 * Blocks the calling thread, polling every 100 ms, until this pid appears in the running
	 * process list with a non-empty name. A null list, which the platform may give, is polled again.
	 */
	public static final String getCurrentProcessName(Context context) {
		String processName = null;
		ActivityManager am = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		while (true) {
			List<RunningAppProcessInfo> processes = am.getRunningAppProcesses();
			for (RunningAppProcessInfo info : processes == null
					? Collections.<RunningAppProcessInfo>emptyList() : processes) {
				if (info.pid == android.os.Process.myPid()) {
					processName = info.processName;

					break;
				}
			}
			if (!TextUtils.isEmpty(processName)) {
				break;
			}
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}

		return processName;
	}
}

/*
 * Application subclass that sets up each process of the app. onCreate publishes the instance and a
 * main-thread Handler, runs a one-time database wipe and reads version and channel data. It then
 * identifies the process role from its name and attaches the matching component. Finally it
 * restores the saved user and loads the more-app status; other classes reach the application
 * through getInstance.
 */
package com.telnelor.ilookji;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.telnelor.ilookji.moreapps.MoreAppStatusTask;
import com.telnelor.ilookji.moreapps.model.MoreAppStatus;
import com.telnelor.ilookji.model.UserInfo;
import com.telnelor.ilookji.notify.RemoteSender;
import com.telnelor.util.Logger;

import java.io.File;

public class ShareApplication extends Application {
	public static String versionName = null;
	public static int versionCode = 1;
	public static int channel = 100;

	public static int sdkVersion = 0;

	private static ShareApplication instance;

	public static Handler mainHandler;

	public static MoreAppStatus moreAppStatus;

	private ProcessComponent component;

	public static ShareApplication getInstance() {

		return instance;
	}

	private void deleteOldDatabases() {
		// The wipe runs until this flag is set, and the flag is set only when the databases
		// directory could be listed, so a missing directory means a retry on every start.
		final boolean done = PreferenceStore.getFlag("sdk_anzhi_2_1");
		if (!done) {
			String path = "";
			if (Build.VERSION.SDK_INT >= 4.2) {
				path = getApplicationInfo().dataDir + "/databases/";
			} else {
				path = "/data/data/" + getPackageName() + "/databases/";
			}

			try {
				File databases = new File(path);
				File[] files = databases.listFiles();
				if (files != null) {
					for (int i = 0; i < files.length; ++i) {
						files[i].delete();
					}
					PreferenceStore.setFlag("sdk_anzhi_2_1");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();

		// Must come before deleteOldDatabases, because PreferenceStore fetches its preferences
		// through getInstance.
		instance = this;
		mainHandler = new Handler();
		
		deleteOldDatabases();

		try {
			sdkVersion = Build.VERSION.SDK_INT;
			PackageInfo packageInfo = getPackageManager().getPackageInfo(
					getPackageName(), 0);
			versionCode = packageInfo.versionCode;
			versionName = packageInfo.versionName;
			ApplicationInfo applicationInfo = getPackageManager()
					.getApplicationInfo(getPackageName(),
							PackageManager.GET_META_DATA);
			Bundle metaData = applicationInfo.metaData;
			// Bundle.getInt yields 0 for an absent key, replacing the default of 100.
			channel = metaData.getInt("apk_chanel");
			Logger.debug("APP", "Version-Code:" + versionCode + ":" + channel);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		String baseProcName = getApplicationInfo().processName;
		// Blocks until the running process list contains this pid.
		String curProcName = ProcessNameResolver
				.getCurrentProcessName(ShareApplication.this);
		ProcessType type = ProcessType.UNKNOWN;
		// Example: base "pkg" with current "pkg:core" gives CORE; an unlisted suffix stays UNKNOWN
		// and gets no component.
		if (curProcName.equals(baseProcName)) {
			type = ProcessType.UI;
		} else if (curProcName.equals(baseProcName + ":core")) {
			type = ProcessType.CORE;
		} else if (curProcName.equals(baseProcName + ":asr")) {
			type = ProcessType.ASR;
		} else if (curProcName.equals(baseProcName + ":remote")) {
			type = ProcessType.LOCATION;
		} else if (curProcName.equals(baseProcName + ":ilookjumi")) {
			type = ProcessType.JUMI;
		}

		AppState.currentProcess = type;

		component = ComponentFactory.createComponent(type);
		if (component != null) {
			component.attach(this);
		}

		// Restores the user saved by UserSession.saveUser: "user_id" holds the name, and the name
		// is the key for the user's JSON.
		String userId = PreferenceStore.getString("user_id");
		Log.d("restoreUserInfo", "userId:" + userId);
		if (!TextUtils.isEmpty(userId)) {
			String jsonString = PreferenceStore.getString(userId);
			Log.d("restoreUserInfo", "jsonString:" + jsonString);
			if (!TextUtils.isEmpty(jsonString)) {
				UserSession.currentUser = UserInfo.parse(UserInfo.class,
						jsonString);
				// Sent only when a stored user was restored.
				RemoteSender.sendStatus(1, 5);
			}
		}
		moreAppStatus = MoreAppStatusTask.loadStatus();
	}

	public static boolean isAllowed() {
		return true;
	}
}

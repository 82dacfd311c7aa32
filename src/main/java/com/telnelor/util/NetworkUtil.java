/*
 * Reads connectivity and the Wi-Fi address from system services. Each null step falls through to
 * false or "".
 */
package com.telnelor.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

public final class NetworkUtil {

	public static boolean isConnected(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		// Connected means there is an active network that reports itself connected. No active
		// network gives false.
		return info != null && info.isConnected();
	}

	/**
	 * The Wi-Fi MAC address, or "" when it is unknown.
	 */
	public static String getMacAddress(Context context) {
		WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = manager == null ? null : manager.getConnectionInfo();
		String mac = info == null ? null : info.getMacAddress();
		// Callers always get a non-null string.
		return mac == null ? "" : mac;
	}
}

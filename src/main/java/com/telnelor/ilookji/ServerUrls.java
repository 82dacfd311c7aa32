package com.telnelor.ilookji;

import com.telnelor.ilookji.network.JsonCallback;

public final class ServerUrls {
	private static final String SERVER_URL = "http://203.0.113.10:8199/";

	public static boolean enabled = true;

	/**
	 * The identifier is appended as given, with no encoding.
	 */
	public static String getCoverUrl(String uniqe) {
		return SERVER_URL + "look/cover/" + uniqe;
	}

	public static String getPicUrl(String uniqe) {
		return SERVER_URL + "look/pic/" + uniqe;
	}

	private static boolean requestInFlight = false;

	static boolean configPending = false;

	private static JsonCallback configCallback = new SystemConfigListener();

	/**
	 * Only switches from idle to pending. SystemConfigListener clears the flag when a result
	 * arrives.
	 */
	public static void markConfigPending() {
		if (!requestInFlight && !configPending) {
			configPending = true;
		}

	}

}

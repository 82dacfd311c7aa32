package com.telnelor.ilookji;

import com.telnelor.ilookji.network.JsonCallback;

public final class ServerUrls {
	/**
	 * The server host, the one setting every server address is built from. The system property
	 * "ilookji.host" overrides it (tests and the launcher point it at this machine).
	 */
	public static final String HOST = System.getProperty("ilookji.host", "203.0.113.10");

	private static final String SERVER_URL = "http://" + HOST + ":8199/";

	public static final String LOOK_URL = "http://" + HOST + ":8399/";

	public static final String GAME_URL = "http://" + HOST + ":8599/";

	public static final String APP_URL = "http://" + HOST + ":7188";

	public static boolean enabled = true;

	/**
	 * The identifier is appended as given, with no encoding.
	 */
	public static String getCoverUrl(String id) {
		return SERVER_URL + "look/cover/" + id;
	}

	public static String getPicUrl(String id) {
		return SERVER_URL + "look/pic/" + id;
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

package com.telnelor.util;

public interface VersionCheckListener {
	/**
	 * Called on the main thread; response is null when the request failed.
	 */
	void onVersionResponse(String response);
}

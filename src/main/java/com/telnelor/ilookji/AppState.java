package com.telnelor.ilookji;

/**
 * Stores the application static state or runtime-detected environment.
 */
public final class AppState {
	/**
	 * Currently started process.
	 */
	static ProcessType currentProcess;

	/**
	 * Holds process-wide flags shared by the app's components.
	 */
	public static boolean initialized;
}

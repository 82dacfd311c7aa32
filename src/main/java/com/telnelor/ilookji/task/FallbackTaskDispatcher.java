package com.telnelor.ilookji.task;

/**
 * Dispatcher for the image loader's second pass, the download from the server, kept apart from the
 * disk reads so slow downloads do not hold them up.
 */
public final class FallbackTaskDispatcher extends TaskDispatcher {
	private static final FallbackTaskDispatcher instance = new FallbackTaskDispatcher();

	private FallbackTaskDispatcher() {
		super(3);
	}

	public static FallbackTaskDispatcher getInstance() {
		return instance;
	}
}

package com.telnelor.ilookji.task;

/**
 * Dispatcher for the app's requests. submit runs the task in the background and calls back on the
 * main thread.
 */
public final class RequestManager extends TaskDispatcher {
	private static final RequestManager instance = new RequestManager();

	private RequestManager() {
		super(3);
	}

	public static RequestManager getInstance() {
		return instance;
	}
}

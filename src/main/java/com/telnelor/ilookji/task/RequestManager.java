package com.telnelor.ilookji.task;

/**
 * Dispatcher for the app's requests. submit, execute and send all run the task in the background and
 * call back on the main thread.
 */
public final class RequestManager extends TaskDispatcher {
	private static final RequestManager instance = new RequestManager();

	private RequestManager() {
		super(3);
	}

	public static RequestManager getInstance() {
		return instance;
	}

	public final void execute(BaseTask task) {
		submit(task);
	}

	public final void send(BaseTask task) {
		submit(task);
	}
}

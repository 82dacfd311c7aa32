package com.telnelor.ilookji.task;

/**
 * Receives a finished task on the main thread: params[0] is the Boolean success flag, params[1] the
 * task's result.
 */
public interface TaskCallback {
	void onLoaded(Object[] params);
}

package com.telnelor.ilookji.task;

import com.telnelor.common.ApiException;

/**
 * Work run off the main thread by a dispatcher; the callback, when there is one, gets the result on
 * the main thread.
 */
public abstract class BaseTask {
	final TaskCallback callback;

	protected BaseTask(TaskCallback callback) {
		this.callback = callback;
	}

	public abstract Object doInBackground() throws ApiException;
}

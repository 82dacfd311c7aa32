package com.telnelor.ilookji.task;

/**
 * Splits the finished task into a success flag and its result. Success means the task returned a
 * result without throwing.
 */
public abstract class ResultCallback implements TaskCallback {
	@Override
	public final void onLoaded(Object[] params) {
		onResult((Boolean) params[0], params[1]);
	}

	public abstract void onResult(boolean success, Object result);
}

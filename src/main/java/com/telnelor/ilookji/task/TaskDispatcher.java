package com.telnelor.ilookji.task;

import com.telnelor.ilookji.ShareApplication;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs tasks on its own background threads and hands each result to the task's callback on the main
 * thread. This instance serves the image loader's disk reads.
 */
public class TaskDispatcher {
	private static final TaskDispatcher instance = new TaskDispatcher(2);

	private final ExecutorService executor;

	protected TaskDispatcher(int threads) {
		executor = Executors.newFixedThreadPool(threads);
	}

	public static TaskDispatcher getInstance() {
		return instance;
	}

	public final void submit(final BaseTask task) {
		executor.execute(new Runnable() {
			@Override
			public void run() {
				Object result = null;
				try {
					result = task.doInBackground();
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (task.callback != null) {
					final Object[] params = { result != null, result };
					ShareApplication.mainHandler.post(new Runnable() {
						@Override
						public void run() {
							task.callback.onLoaded(params);
						}
					});
				}
			}
		});
	}
}

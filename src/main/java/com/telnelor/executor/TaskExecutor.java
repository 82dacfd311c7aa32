/*
 * Wraps a single-thread executor, so submitted runnables run one at a time, in submission order,
 * on one background thread named after the executor. The config and flag are only stored.
 */
package com.telnelor.executor;

import com.telnelor.log.LogConfig;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Runs the given tasks one after another on a single background thread named after the executor.
 */
public class TaskExecutor {
    final String name;
    final LogConfig config;
    final boolean flag;

    private final ExecutorService executor;

    public TaskExecutor(final String name, LogConfig config, boolean flag) {
        this.name = name;
        this.config = config;
        this.flag = flag;
        this.executor = Executors.newSingleThreadExecutor(new ThreadFactory() {

            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r, name);
                // A daemon thread, so a pending or running task does not keep the JVM alive.
                thread.setDaemon(true);
                return thread;
            }
        });
    }

    public final void execute(Runnable task) {
        executor.execute(task);
    }
}

/*
 * Passes remote requests to a task executor: dispatch drops null requests and those whose type has
 * no handler in the process-wide stats reporter, and logs each remaining one at debug level.
 */
package com.telnelor.service.request;

import com.telnelor.event.RemoteHandler;
import com.telnelor.executor.TaskExecutor;
import com.telnelor.ilookji.ProcessComponent;
import com.telnelor.log.LogConfig;
import com.telnelor.service.Remote;
import com.telnelor.util.Logger;

/**
 * 远程请求分发
 *
 */
public final class RequestLogger extends TaskExecutor {

    /**
     * 构造函数
     */
    public RequestLogger() {
        super("Request", new LogConfig(2, false), false);
    }

    public final void dispatch(final Remote remote) {
        if (null == remote) {
            return;
        }

        RemoteHandler handler = ProcessComponent.instance.statsReporter.findHandler(remote.getType());
        if (null == handler) {
            return;
        }

        Logger.debug("core", "dispatch remote: " + remote);
        // The task runs later on the executor and logs the captured remote again at info level.
        execute(new Runnable() {

            @Override
            public void run() {
                Logger.info("core", "execute remote: " + remote);
            }
        });
    }
}

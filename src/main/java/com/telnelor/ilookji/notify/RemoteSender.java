/*
 * Static helpers that build Remote events and pass them straight to RemoteNotifier.notifyAll,
 * skipping the dispatchIfNew check.
 */
package com.telnelor.ilookji.notify;

import com.telnelor.ilookji.model.ImageInfo;
import com.telnelor.service.Remote;

public final class RemoteSender {
    public static void sendStatus(int type, int flags) {
        Remote remote = new Remote();
        remote.setFlags(flags);
        remote.setType(type);
        RemoteNotifier.getInstance().notifyAll(remote);
    }

    /**
     * A null url sends nothing.
     */
    public static void sendImage(String url, int loaded, int total) {
        if (url != null) {
            Remote remote = new Remote();
            int type = 200;
            int flags = 201;
            remote.setFlags(flags);
            remote.setType(type);
            // Sizes are integer-divided by 1024 and passed total first, so loaded 1500 of total
            // 3000 becomes total 2 and loaded 1. Values under 1024 become 0.
            ImageInfo progress = new ImageInfo(url, total / 1024, loaded / 1024);
            remote.setPayload(progress);
            RemoteNotifier.getInstance().notifyAll(remote);
        }
    }
}

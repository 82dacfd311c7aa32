package com.telnelor.ilookji.notify;

import com.telnelor.ilookji.model.ImageInfo;
import com.telnelor.service.Remote;

public final class RemoteSender {
    /**
     * Calls notifyAll directly, skipping the dispatchIfNew check.
     */
    public static void sendStatus(int type, int flags) {
        Remote remote = new Remote();
        remote.setFlags(flags);
        remote.setType(type);
        RemoteNotifier.getInstance().notifyAll(remote);
    }

    /**
     * A null path sends nothing.
     */
    public static void sendImage(String path, int width, int height) {
        if (path != null) {
            Remote remote = new Remote();
            int type = 200;
            int flags = 201;
            remote.setFlags(flags);
            remote.setType(type);
            // Integer division truncates: 1500 becomes 1, and anything under 1024 becomes 0.
            ImageInfo picture = new ImageInfo(path, height / 1024, width / 1024);
            remote.setPayload(picture);
            RemoteNotifier.getInstance().notifyAll(remote);
        }
    }
}

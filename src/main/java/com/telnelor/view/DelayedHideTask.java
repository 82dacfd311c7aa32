package com.telnelor.view;

/**
 * The task TouchRelativeLayout posts 2500 ms after the last touch ends. PictureTouchListener
 * declares no callback, so there is nothing to tell the listener and running it does nothing.
 */
final class DelayedHideTask implements Runnable {
    final TouchRelativeLayout layout;

    DelayedHideTask(TouchRelativeLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
    }
}

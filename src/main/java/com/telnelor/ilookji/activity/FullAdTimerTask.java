/*
 * Runs one countdown tick. Once more than 10000 ms have passed since startTime, it stops the ticks
 * and finishes the activity. Otherwise it passes the time left to showCountdown, for example 10000
 * − 3250 = 6750 ms, and showCountdown schedules the next tick.
 */
package com.telnelor.ilookji.activity;

final class FullAdTimerTask implements Runnable {
    final FullAdActivity activity;

    FullAdTimerTask(FullAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        long now = System.currentTimeMillis();
        long totalTime = 10000;
        long elapsed = now - this.activity.startTime;
        if (elapsed > totalTime) {
            this.activity.handler.removeCallbacks(this.activity.tickRunnable);
            this.activity.finish();
        } else {
            this.activity.showCountdown(totalTime - elapsed);
        }
    }
}

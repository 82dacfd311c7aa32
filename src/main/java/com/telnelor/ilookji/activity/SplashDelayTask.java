package com.telnelor.ilookji.activity;

/**
 * Delegates to the static SplashActivity.onCountdownTick with the activity it was built with.
 */
final class SplashDelayTask implements Runnable {
    final SplashActivity activity;

    SplashDelayTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        SplashActivity.onCountdownTick(this.activity);
    }
}

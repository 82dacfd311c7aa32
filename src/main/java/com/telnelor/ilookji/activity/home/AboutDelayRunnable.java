/*
 * MainActivity.onCreate posts this with a 4000 ms delay, so AboutActivity.checkUpdate runs four
 * seconds after the main screen is created.
 */
package com.telnelor.ilookji.activity.home;

import com.telnelor.ilookji.activity.AboutActivity;

final class AboutDelayRunnable implements Runnable {
  final MainActivity activity;

  AboutDelayRunnable(MainActivity mainActivity) {
    activity = mainActivity;
  }

  @Override
  public final void run() {
    AboutActivity.checkUpdate(activity, true, null);
  }
}

/*
 * Keeps the banner rotating: while the rotator's refreshing flag is set, each run swaps the banner
 * and re-posts itself 30 seconds later.
 */
package com.telnelor.ilookji.ads;

import com.telnelor.ilookji.ShareApplication;

final class AdRefreshTask implements Runnable {

	final AdRotator adRotator;
	
	AdRefreshTask(AdRotator adRotator) {
		this.adRotator = adRotator;
	}
	
	public final void run() {
		if (adRotator.refreshing) {
			adRotator.rotateBanner();
			ShareApplication.mainHandler.postDelayed(adRotator.refreshTask, 30000L);
		}
	}

}

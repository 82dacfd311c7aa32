/*
 * Base for per-process components. attach stores the application context, creates a StatsReporter
 * and publishes this object as the static instance, so the last component attached wins.
 */
package com.telnelor.ilookji;

import android.content.Context;

import com.telnelor.data.DataStore;
import com.telnelor.stats.StatsReporter;

public abstract class ProcessComponent {
	public StatsReporter statsReporter;

	protected final ProcessType processType;
	public Context context;

	protected ProcessComponent(ProcessType processType) {
		this.processType = processType;
	}

	void attach(Context applicationContext) {
		this.context = applicationContext;
		ProcessComponent.instance = this;
		statsReporter = new StatsReporter();
	}

	public static DataStore dataStore;
	public static ProcessComponent instance;
}

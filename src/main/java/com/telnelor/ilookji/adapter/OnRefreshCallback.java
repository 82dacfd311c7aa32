/*
 * Callback that RefreshListener invokes once for each pull it accepts.
 */
package com.telnelor.ilookji.adapter;

public abstract interface OnRefreshCallback {
	public abstract void onRefreshRequested();
}

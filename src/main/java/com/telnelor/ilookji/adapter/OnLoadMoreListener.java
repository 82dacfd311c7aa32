/*
 * Callback that RefreshAdapter posts to the main thread to ask for more rows.
 */
package com.telnelor.ilookji.adapter;

public abstract interface OnLoadMoreListener {
	public abstract void onLoadMore();
}

/*
 * Forwards a pull-to-refresh to OnRefreshCallback at most once until resetRefreshing clears the
 * in-progress bit. finishRefreshing sets a second bit, and nothing here clears it, so every later
 * pull only hides the spinner.
 */
package com.telnelor.ilookji.adapter;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;

import com.telnelor.util.Logger;

public final class RefreshListener implements OnRefreshListener {
	private static final int FLAG_REFRESHING = 1;
	private static final int FLAG_FINISH_REFRESHING = 2;

	private OnRefreshCallback callback;
	private int flags = 0;
	private SwipeRefreshLayout refreshLayout;

	public RefreshListener(SwipeRefreshLayout refreshLayout, OnRefreshCallback callback) {
		this.refreshLayout = refreshLayout;
		this.callback = callback;
	}

	private boolean hasFlag(int flag) {
		return (this.flags & flag) == flag;
	}

	public final void finishRefreshing() {
		this.flags |= FLAG_FINISH_REFRESHING;
		resetRefreshing();
	}

	public final void resetRefreshing() {
		this.flags &= ~FLAG_REFRESHING;
		this.refreshLayout.setRefreshing(false);
	}

	@Override
	public final void onRefresh() {
		// After finishRefreshing, the gesture is cancelled at once and the callback is not called.
		if (hasFlag(FLAG_FINISH_REFRESHING)) {
			this.refreshLayout.setRefreshing(false);
		} else if (!hasFlag(FLAG_REFRESHING)) {
			Logger.debug("FeatureRefreshListener", "===onRefresh==========" + this.flags + ":" + this.refreshLayout.isRefreshing());
			this.flags |= FLAG_REFRESHING;

			if (this.callback != null)
				this.callback.onRefreshRequested();
		}
	}
}

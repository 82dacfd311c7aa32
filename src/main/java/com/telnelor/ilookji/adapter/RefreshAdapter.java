/*
 * Base list adapter that reuses row views through holders, which subclasses create and bind.
 * Showing the last row becomes a load-more request, guarded by two bit flags: a refreshing bit set
 * while a load runs, and a has-more bit that starts set. The owner must call clearRefreshingFlag
 * when a load ends and clearLoadFlag once nothing remains, or no further request fires.
 */
package com.telnelor.ilookji.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.telnelor.ilookji.ShareApplication;
import com.telnelor.util.Logger;

public abstract class RefreshAdapter extends BaseAdapter {
	private static final int FLAG_REFRESHING = 1;
	private static final int FLAG_HAS_MORE = 2;

	/**
	 * Bit 1 means refreshing and bit 2 means has-more. For example, 3 means a load is running and
	 * more may follow.
	 */
	int flags = FLAG_HAS_MORE;
	protected Context context;
	protected int layoutResId;
	private int itemLayoutId;
	OnLoadMoreListener listener;

	public RefreshAdapter(Context context, int itemLayoutId) {
		this.context = context;
		this.layoutResId = 0;
		this.itemLayoutId = itemLayoutId;
	}

	private boolean hasFlag(int flag) {
		return (this.flags & flag) == flag;
	}

	public abstract Object createViewHolder(View itemView);

	public final void clearLoadFlag() {
		this.flags &= ~FLAG_HAS_MORE;
	}

	public abstract void bindViewHolder(int position, Object viewHolder);

	public final void setListener(OnLoadMoreListener listener) {
		this.listener = listener;
	}

	public final void clearRefreshingFlag() {
		this.flags &= ~FLAG_REFRESHING;
	}

	public final void setRefreshingFlag() {
		this.flags |= FLAG_REFRESHING;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(this.context).inflate(this.itemLayoutId, parent, false);
		}

		Object viewHolder = convertView.getTag();
		if (viewHolder == null) {
			viewHolder = createViewHolder(convertView);
			convertView.setTag(viewHolder);
		}
		bindViewHolder(position, viewHolder);

		Logger.debug("RefreshBottomAdapter", "getView-onRefreshBottom:" + (position == getCount() - 1));

		// 显示到最后一项时，在主线程中触发加载更多
		if ((position == getCount() - 1) && (!hasFlag(FLAG_REFRESHING)) && (hasFlag(FLAG_HAS_MORE))) {
			// Several getView calls for the last row can queue runnables before the first one
			// runs. So run checks the flags again, and only the first runnable sets refreshing and
			// calls the listener.
			ShareApplication.mainHandler.post(new Runnable() {
				public final void run() {
					if (RefreshAdapter.this.listener == null) {
						// With no listener, both bits are cleared so the last row stops posting
						// requests.
						RefreshAdapter.this.clearRefreshingFlag();
						RefreshAdapter.this.clearLoadFlag();
					} else if ((!RefreshAdapter.this.hasFlag(FLAG_REFRESHING)) && (RefreshAdapter.this.hasFlag(FLAG_HAS_MORE))) {
						RefreshAdapter.this.setRefreshingFlag();
						RefreshAdapter.this.listener.onLoadMore();
					}
				}
			});
		}
		return convertView;
	}
}

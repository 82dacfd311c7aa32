// Stand-in for the PLA (pinterest-like adapter view) library's com.huewu.pla.lib.MultiColumnListView
// (outside code no registry serves), written from its callers CoverListActivity,
// CoverListPageActivity, RecommendLoader and MessagePagerData; the member names are the short
// ones they call. It shows the adapter's items two per row: row r holds item 2r on the left and
// item 2r+1 on the right, each cell being the view the adapter returns for that position. Positions
// given to the listeners are the adapter's own.
package com.huewu.pla.lib;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.huewu.pla.lib.internal.f;
import com.huewu.pla.lib.internal.n;
import com.huewu.pla.lib.internal.o;

public class MultiColumnListView extends ListView {

	private static final int COLUMNS = 2;

	private ListAdapter wrapped;
	private final RowAdapter rowAdapter = new RowAdapter();
	private n itemClickListener;
	private o longClickListener;
	private f scrollListener;

	public MultiColumnListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnScrollListener(new OnScrollListener() {
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				if (scrollListener == null || wrapped == null || visibleItemCount <= 0) {
					return;
				}
				int lastRow = firstVisibleItem + visibleItemCount - 1;
				int last = Math.min(lastRow * COLUMNS + COLUMNS - 1, wrapped.getCount() - 1);
				if (last >= 0) {
					scrollListener.a(last);
				}
			}
		});
	}

	/** Sets the adapter whose items are shown; its notifyDataSetChanged refreshes the rows. */
	public void a(ListAdapter adapter) {
		wrapped = adapter;
		adapter.registerDataSetObserver(new DataSetObserver() {
			@Override
			public void onChanged() {
				rowAdapter.notifyDataSetChanged();
			}

			@Override
			public void onInvalidated() {
				rowAdapter.notifyDataSetInvalidated();
			}
		});
		setAdapter(rowAdapter);
	}

	/** Sets the listener told of a tap on an item. */
	public void a(n listener) {
		itemClickListener = listener;
	}

	/** Sets the listener told of a long press on an item. */
	public void a(o listener) {
		longClickListener = listener;
	}

	/** Sets the listener told, on scroll, of the position of the last visible item. */
	public void a(f listener) {
		scrollListener = listener;
	}

	private final class RowAdapter extends BaseAdapter {

		public int getCount() {
			return wrapped == null ? 0 : (wrapped.getCount() + COLUMNS - 1) / COLUMNS;
		}

		public Object getItem(int row) {
			return row;
		}

		public long getItemId(int row) {
			return row;
		}

		public View getView(int row, View convertView, ViewGroup parent) {
			LinearLayout rowView = (LinearLayout) convertView;
			if (rowView == null) {
				rowView = new LinearLayout(getContext());
				rowView.setOrientation(LinearLayout.HORIZONTAL);
				for (int i = 0; i < COLUMNS; i++) {
					rowView.addView(new Cell(getContext()),
							new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
				}
			}
			for (int i = 0; i < COLUMNS; i++) {
				((Cell) rowView.getChildAt(i)).bind(row * COLUMNS + i);
			}
			return rowView;
		}
	}

	/** Holds the view of one item; a tap or long press on it goes to the listeners. */
	private final class Cell extends FrameLayout implements OnClickListener, OnLongClickListener {
		int position;
		int viewType = -1;

		Cell(Context context) {
			super(context);
			setOnClickListener(this);
			setOnLongClickListener(this);
		}

		void bind(int position) {
			this.position = position;
			if (position >= wrapped.getCount()) {
				setVisibility(INVISIBLE);
				return;
			}
			setVisibility(VISIBLE);
			View old = getChildCount() > 0 ? getChildAt(0) : null;
			int type = wrapped.getItemViewType(position);
			View view = wrapped.getView(position, type == viewType ? old : null, this);
			viewType = type;
			if (view != old) {
				removeAllViews();
				addView(view);
			}
		}

		public void onClick(View v) {
			if (itemClickListener != null) {
				itemClickListener.a(position);
			}
		}

		public boolean onLongClick(View v) {
			return longClickListener != null && longClickListener.a(position);
		}
	}
}

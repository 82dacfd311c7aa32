/*
 * Binds ListItem rows into one row layout made of an icon, a title, a subtitle and three divider
 * views. A row takes one of three forms. A hidden item collapses to zero height, a separator gets
 * the title-colour background at wrap-content height with an optional title, and a normal item
 * gets the fixed height, the list background, icon, texts and selection colour. Because views are
 * recycled, each form resets the height, background and visibility it relies on. isEnabled defers
 * to isSelectable, so separators and disabled items are not clickable.
 */
package com.telnelor.ilookji.adapter.list;

import static com.telnelor.ilookji.adapter.list.ListItem.FLAGS_LINE_HEIGHT_MASK;
import static com.telnelor.ilookji.adapter.list.ListItem.FLAGS_TEXT_MASK;
import static com.telnelor.ilookji.adapter.list.ListItem.FLAGS_TEXT_TITLE;
import static com.telnelor.ilookji.adapter.list.ListItem.FLAGS_TYPE_SEPERATOR;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnelor.ilookji.R;
import com.telnelor.util.Logger;
import com.telnelor.ilookji.util.ActivityHelper;

import java.util.List;

public final class ListItemAdapter extends BaseAdapter {
	protected Context context;
	protected int layoutResId;
	protected int itemHeight;
	protected int itemBackgroundResId;
	protected List<ListItem> items;

	public ListItemAdapter(Context context, List<ListItem> items) {
		this.context = context;
		this.items = items;
		this.layoutResId = R.layout.item_list;
		// Height of a normal row, read once from the dimension resource in pixels.
		this.itemHeight = context.getResources().getDimensionPixelSize(R.dimen.list_view_item_height);
		this.itemBackgroundResId = R.drawable.list_item;
	}

	private void updateTopLine(ListItemHolder holder, ListItem listItem) {
		// The low 8 bits are used as pixels with no density scaling, so flags 0x02 give a 2-pixel
		// line; 0 hides the line.
		int lineHeight = listItem.flags & FLAGS_LINE_HEIGHT_MASK;
		View topLine = holder.topLine;
		if (lineHeight <= 0) {
			topLine.setVisibility(View.GONE);
		} else {
			topLine.setVisibility(View.VISIBLE);
			topLine.setBackgroundColor(context.getResources().getColor(R.color.list_view_line));

			ViewGroup.LayoutParams params = topLine.getLayoutParams();
			// Without layout params, only the visibility changes.
			if (params != null) {
				params.height = lineHeight;
				topLine.setLayoutParams(params);
			}
		}

		Logger.debug("updateLine", "lineHeight:" + lineHeight + ":" + listItem.text + ":");
	}

	/**
	 * Returns true only when the view exists and the text is non-empty, and the caller sets the
	 * title colour only in that case. Shown text also gets the title-colour background.
	 */
	private static boolean bindText(TextView textView, String text) {
		boolean hasText = false;
		if (textView != null) {
			if (!TextUtils.isEmpty(text)) {
				textView.setBackgroundResource(R.color.list_item_title);
				textView.setVisibility(View.VISIBLE);
				textView.setText(text);
				hasText = true;
			} else {
				textView.setVisibility(View.GONE);
			}
		}
		return hasText;
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ListItem listItem = this.items.get(position);
		ListItemHolder holder = null;

		View itemConvertView = convertView;
		// A recycled view carries its holder as its tag; a newly inflated one has none yet.
		if (convertView == null) {
			itemConvertView = LayoutInflater.from(this.context).inflate(this.layoutResId, parent, false);
		} else {
			holder = (ListItemHolder) itemConvertView.getTag();
		}

		if (holder == null) {
			holder = (new ListItemHolder(this));
			holder.itemView = itemConvertView;
			holder.icon = (ImageView) itemConvertView.findViewById(R.id.list_item_icon);
			holder.title = (TextView) itemConvertView.findViewById(R.id.list_item_title);
			holder.subtitle = (TextView) itemConvertView.findViewById(R.id.list_item_subtitle);
			holder.topLine = itemConvertView.findViewById(R.id.list_item_top_line);
			holder.middleLine = itemConvertView.findViewById(R.id.list_item_middle_line);
			holder.bottomLine = itemConvertView.findViewById(R.id.list_item_bottom_line);
			itemConvertView.setTag(holder);
		}

		// A hidden item keeps its position but is squeezed to zero height with its child views
		// hidden.
		if (!listItem.visible) {
			ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
			if (lp != null) {
				lp.height = 0;
				holder.itemView.setLayoutParams(lp);
			}

			holder.hideOptionalViews();
		} else {
			Logger.debug("getView", "TYPE_SEPERATOR:" + ((listItem.flags & FLAGS_TYPE_SEPERATOR) == FLAGS_TYPE_SEPERATOR) + ":" + listItem.text + ":" + isEnabled(position));
			// With the separator bit 0x100000 set, this row is a section divider.
			if ((listItem.flags & FLAGS_TYPE_SEPERATOR) == FLAGS_TYPE_SEPERATOR) {
				holder.itemView.setBackgroundResource(R.color.list_item_title);

				ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
				if (lp != null) {
					// This overrides the zero or fixed height that a recycled view may still
					// carry.
					lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
					holder.itemView.setLayoutParams(lp);
				}

				holder.icon.setVisibility(View.GONE);
				ActivityHelper.setVisibility(holder.bottomLine, View.GONE);

				// The title shows only when both 0x100000 and 0x10000 are set.
				if (FLAGS_TEXT_TITLE == (listItem.flags & FLAGS_TEXT_MASK)) {
					bindText(holder.title, listItem.text);
				} else {
					ActivityHelper.setVisibility(holder.title, View.GONE);
				}

				// 分隔项的dp线高在8-15位，未设置时使用最低8位的线高
				int lineHeight = 0;
				// Bits 8-15 hold a height in dp. createSeparator(10) stores 10 here, which becomes
				// 20 pixels on a 2.0-density screen. When these bits are 0, updateTopLine falls
				// back to the low 8 bits as pixels.
				if ((lineHeight = (listItem.flags >> 8 & FLAGS_LINE_HEIGHT_MASK)) <= 0) {
					holder.topLine.setVisibility(View.GONE);
					updateTopLine(holder, listItem);
				} else {
					View topLine = holder.topLine;
					topLine.setVisibility(View.VISIBLE);
					topLine.setBackgroundResource(R.color.list_item_title);

					lp = topLine.getLayoutParams();
					if (lp != null) {
						lp.height = ((int) (lineHeight * context.getResources().getDisplayMetrics().density));
						topLine.setLayoutParams(lp);
					}
				}
			} else {
				// A zero resource skips the call and leaves the view's current background.
				if (this.itemBackgroundResId != 0)
					holder.itemView.setBackgroundResource(this.itemBackgroundResId);

				ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
				if (lp != null) {
					lp.height = this.itemHeight;
					holder.itemView.setLayoutParams(lp);
				}

				ImageView iconView = holder.icon;
				if (listItem.iconResId != 0) {
					iconView.setVisibility(View.VISIBLE);
					iconView.setImageResource(listItem.iconResId);
				} else {
					iconView.setVisibility(View.GONE);
				}

				ActivityHelper.setVisibility(holder.bottomLine, View.VISIBLE);

				// Selected items get the selected text colour, and the colour is set only when a
				// title is shown.
				if (bindText(holder.title, listItem.text)) {
					if (listItem.selected) {
						holder.title.setTextColor(context.getResources().getColor(R.color.list_view_text_selected));
					} else {
						holder.title.setTextColor(context.getResources().getColor(R.color.list_view_text_normal));
					}
				}

				bindText(holder.subtitle, listItem.subtitle);
				updateTopLine(holder, listItem);
			}
		}
		return itemConvertView;
	}

	@Override
	public final boolean isEnabled(int position) {
		return this.items.get(position).isSelectable();
	}

}

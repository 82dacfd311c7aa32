/*
 * Lists feedback messages, with the message text as the title and a date-based subtitle whose form
 * depends on the message state. The two state format strings are read from resources once, in the
 * constructor.
 */
package com.telnelor.ilookji.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telnelor.ilookji.R;
import com.telnelor.ilookji.model.ChatMessage;

import java.util.List;

/** 意见反馈消息列表适配器 */
public final class FeedbackAdapter extends BaseListAdapter<ChatMessage> {

	/**
	 * Held as fields so getView formats each row without another resource lookup.
	 */
	private String sendingFormat;
	private String notSentFormat;

	public FeedbackAdapter(Context context, List<ChatMessage> messages) {
		super(context, messages);
		sendingFormat = context.getResources().getString(
				R.string.title_feedback_stat_1);
		notSentFormat = context.getResources().getString(
				R.string.title_feedback_stat_2);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		// Inflated against parent but not attached; context and items come from BaseListAdapter.
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.item_feedback,
					parent, false);
		}
		TitleSubtitleHolder viewHolder = (TitleSubtitleHolder) view.getTag();
		if (viewHolder == null) {
			viewHolder = new TitleSubtitleHolder();
			viewHolder.titleView = (TextView) view
					.findViewById(R.id.title_text);
			viewHolder.subtitleView = (TextView) view
					.findViewById(R.id.subtitle_text);
		}
		// position indexes items directly, so it must be below the list size.
		ChatMessage item = items.get(position);
		viewHolder.titleView.setText(item.message);
		// States 1 and 2 use date as the only format argument of the two stat strings. Any
		// other state shows date unchanged.
		switch (item.state) {
		case 1:
			viewHolder.subtitleView.setText(String
					.format(sendingFormat, item.date));
			break;
		case 2:
			viewHolder.subtitleView.setText(String.format(notSentFormat,
					item.date));
			break;
		default:
			viewHolder.subtitleView.setText(item.date);
			break;
		}
		return view;
	}

}

/*
 * Holds the title and subtitle views of one feedback row.
 */
package com.telnelor.ilookji.adapter;

import android.widget.TextView;

/**
 * 标题和副标题布局缓存
 */
final class TitleSubtitleHolder {

	TextView titleView;
	TextView subtitleView;

}

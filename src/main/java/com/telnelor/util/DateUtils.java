package com.telnelor.util;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class DateUtils {
	private static boolean enabled = true;

	// Formats the given time, or the current time when it is not positive.
	@SuppressLint("SimpleDateFormat")
	public static String formatDate(final long time, final String format) {
		// Zero or negative means now, so the epoch instant itself cannot be formatted.
		final Date date = (time > 0) ? new Date(time) : new Date();
		// A new formatter on each call avoids sharing SimpleDateFormat's mutable state between
		// threads.
		final SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
		return simpleDateFormat.format(date);
	}

	public static String formatNow(final String format) {
		return formatDate(0, format);
	}
}

package com.telnelor.ilookji.util;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * Small view helpers shared by the screens.
 */
public final class ActivityHelper {
	/**
	 * Null views are skipped.
	 */
	public static void bindClicks(View.OnClickListener listener, View[] views) {
		for (View view : views) {
			if (view != null) {
				view.setOnClickListener(listener);
			}
		}
	}

	/**
	 * The activity itself is the listener, so it must implement View.OnClickListener.
	 */
	public static void setOnClickListeners(Activity activity, int... ids) {
		for (int id : ids) {
			View view = activity.findViewById(id);
			if (view != null) {
				view.setOnClickListener((View.OnClickListener) activity);
			}
		}
	}

	/**
	 * Looks the ids up under root, root included.
	 */
	public static void setOnClickListeners(View root, View.OnClickListener listener, int... ids) {
		for (int id : ids) {
			View view = root.findViewById(id);
			if (view != null) {
				view.setOnClickListener(listener);
			}
		}
	}

	public static void setVisibility(View view, int visibility) {
		if (view != null) {
			view.setVisibility(visibility);
		}
	}

	/**
	 * Detaches the view from its parent so it can be added to another one.
	 */
	public static void resetView(View view) {
		ViewParent parent = view.getParent();
		if (parent instanceof ViewGroup) {
			((ViewGroup) parent).removeView(view);
		}
	}
}

/*
 * Hides the soft keyboard from the window that holds the given EditText, using the system input
 * method service with no extra hide flags.
 */
package com.telnelor.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public final class KeyboardUtils {
	private static int primary = 0;
	private static int secondary = 0;
	
	
	public static void hideKeyboard(final Context context, final EditText editText) {
		final InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
	}
	
	
}

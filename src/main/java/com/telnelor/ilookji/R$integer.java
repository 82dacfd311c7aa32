/*
 * Holds abc_max_action_buttons, integer resource id 0x7f090000 (2131296256).
 */
package com.telnelor.ilookji;

public final class R$integer {
	public static final int abc_max_action_buttons = 2131296256;
}

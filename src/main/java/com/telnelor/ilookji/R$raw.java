/*
 * Holds raw resource ids, written in hex as 0x7f050000 and 0x7f050001.
 */
package com.telnelor.ilookji;

public final class R$raw {
	public static final int build_info = 0x7f050000;
	public static final int home_category = 0x7f050001;
}

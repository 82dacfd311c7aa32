// Stand-in for the PLA (pinterest-like adapter view) library's obfuscated long-click listener
// com.huewu.pla.lib.internal.o (outside code no registry serves), written from its implementers
// under com.telnelor.ilookji.activity. a(position) is called with the pressed item's adapter position.
package com.huewu.pla.lib.internal;

public interface o {
	boolean a(int position);
}

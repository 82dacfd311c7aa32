// Stand-in for the PLA (pinterest-like adapter view) library's long-click listener
// com.huewu.pla.lib.internal.o (outside code no registry serves), written from its implementers
// under com.telnelor.ilookji.activity; o and a(...) are the short names those callers use.
// a(position) is called with the pressed item's adapter position.
package com.huewu.pla.lib.internal;

public interface o {
	boolean a(int position);
}

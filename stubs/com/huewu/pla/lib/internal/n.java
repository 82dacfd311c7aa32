// Stand-in for the PLA (pinterest-like adapter view) library's item-click listener
// com.huewu.pla.lib.internal.n (outside code no registry serves), written from its implementers
// under com.telnelor.ilookji.activity; n and a(...) are the short names those callers use.
// a(position) is called with the tapped item's adapter position.
package com.huewu.pla.lib.internal;

public interface n {
	void a(int position);
}

// Stand-in for the PLA (pinterest-like adapter view) library's scroll listener
// com.huewu.pla.lib.internal.f (outside code no registry serves), written from its implementers
// under com.telnelor.ilookji.activity; f and a(...) are the short names those callers use.
// a(position) is called on scroll with the adapter position of
// the last visible item.
package com.huewu.pla.lib.internal;

public interface f {
	void a(int lastVisiblePosition);
}

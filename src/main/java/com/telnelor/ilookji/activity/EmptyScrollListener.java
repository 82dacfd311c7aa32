/*
 * Scroll callback for the cover page screen that ignores the position it is given and does
 * nothing.
 */
package com.telnelor.ilookji.activity;

final class EmptyScrollListener implements com.huewu.pla.lib.internal.f {
    final CoverListPageActivity activity;

    EmptyScrollListener(CoverListPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(int position) {
    }
}

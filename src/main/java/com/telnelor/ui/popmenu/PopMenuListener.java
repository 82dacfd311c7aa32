/*
 * Receives the chosen item after the popup menu has been dismissed.
 */
package com.telnelor.ui.popmenu;

public interface PopMenuListener {
    void onItemSelected(PopMenuItem item);
}

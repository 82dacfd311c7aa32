/*
 * Notified by the favorites delete flow after an entry has been removed.
 */
package com.telnelor.ilookji.adapter;

public interface OnDataChangedListener {

	public void onDataChanged();
}

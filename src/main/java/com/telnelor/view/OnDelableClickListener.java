/*
 * Marker interface with no methods; DelableEditText holds one in a field.
 */
package com.telnelor.view;

public interface OnDelableClickListener {
}

package com.telnelor.view;

/**
 * Marks the listener a TouchRelativeLayout holds; it declares no callbacks.
 */
public interface PictureTouchListener {
}

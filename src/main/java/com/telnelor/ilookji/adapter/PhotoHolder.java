/*
 * Tag object pairing a pager page's PhotoView with the picture it shows.
 */
package com.telnelor.ilookji.adapter;

import com.telnelor.ilookji.model.CategoryPicture;

import uk.co.senab.photoview.PhotoView;

public final class PhotoHolder {
	public CategoryPicture item;
	public PhotoView photoView;
}

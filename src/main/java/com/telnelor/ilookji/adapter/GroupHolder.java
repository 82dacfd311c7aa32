/*
 * Caches a picture group row's views and the Picture that PictureAdapter bound to it.
 */
package com.telnelor.ilookji.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnelor.ilookji.model.Picture;

/** 分组布局缓存 */
final class GroupHolder {

	View view;
	ImageView imageView;
	TextView nameText;
	View checkView;
	Picture picture;

}

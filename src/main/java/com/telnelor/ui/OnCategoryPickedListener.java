/*
 * Called after pictures are saved; picture is null unless there was exactly one.
 */
package com.telnelor.ui;

import com.telnelor.ilookji.model.CategoryPicture;

/**
 * 用户选中系统分组时的回调接口.
 */
public interface OnCategoryPickedListener {
    void onPicked(CategoryPicture picture);
}

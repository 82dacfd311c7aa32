/*
 * Lists the kinds of image request; only Cover and PictureCover results are kept in memory.
 */
package com.telnelor.ilookji.network.image;

public enum ImageType {
    AppCover,

    Cover,

    Picture,

    PictureCover;
}

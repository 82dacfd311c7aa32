/*
 * Puts albums in descending order of rank. Comparing rank 5 with rank 3 gives -1, so rank 5 comes
 * first, and equal ranks or a null album give 0.
 */
package com.telnelor.ilookji.model;

import java.util.Comparator;

final class RankComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object another) {
        Album album = (Album)obj;
        Album anotherAlbum = (Album)another;

        int result = 0;
        if (album != null && anotherAlbum != null) {
            if (album.rank != anotherAlbum.rank) {
                result = album.rank < anotherAlbum.rank ? 1 : -1;
            }
        }
        return result;
    }
}

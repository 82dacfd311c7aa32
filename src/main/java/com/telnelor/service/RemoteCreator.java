/*
 * Rebuilds a Remote from a parcel through its Parcel constructor, and makes arrays of Remote.
 */
package com.telnelor.service;

import android.os.Parcel;
import android.os.Parcelable;

final class RemoteCreator implements Parcelable.Creator<Remote> {

    @Override
    public Remote createFromParcel(Parcel source) {
        return new Remote(source);
    }

    @Override
    public Remote[] newArray(int size) {
        return new Remote[size];
    }
}

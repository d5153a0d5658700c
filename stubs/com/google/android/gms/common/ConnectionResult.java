/*
 * Stand-in for the Play services ConnectionResult read by BinderStub code 3: a Parcelable with one
 * String.
 */
package com.google.android.gms.common;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcels only one String; the Play services ConnectionResult holds a status code, resolution and
 * message in a SafeParcelable layout.
 */
public class ConnectionResult implements Parcelable {
    public static final Parcelable.Creator<ConnectionResult> CREATOR = new Parcelable.Creator<ConnectionResult>() {
        @Override
        public ConnectionResult createFromParcel(Parcel source) {
            return new ConnectionResult(source.readString());
        }

        @Override
        public ConnectionResult[] newArray(int size) {
            return new ConnectionResult[size];
        }
    };

    public final String value;

    public ConnectionResult(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(value);
    }
}

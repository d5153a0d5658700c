/*
 * Stand-in for the Play services AuthAccountResult read by BinderStub code 3: a Parcelable with one
 * String.
 */
package com.google.android.gms.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcels only one String with plain readString/writeString; the Play services class writes
 * several fields in a SafeParcelable layout.
 */
public class AuthAccountResult implements Parcelable {
    public static final Parcelable.Creator<AuthAccountResult> CREATOR = new Parcelable.Creator<AuthAccountResult>() {
        @Override
        public AuthAccountResult createFromParcel(Parcel source) {
            return new AuthAccountResult(source.readString());
        }

        @Override
        public AuthAccountResult[] newArray(int size) {
            return new AuthAccountResult[size];
        }
    };

    public final String value;

    public AuthAccountResult(String value) {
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

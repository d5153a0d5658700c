/*
 * Stand-in for the Play services RecordConsentByConsentResultResponse read by BinderStub code 9: a
 * Parcelable with one String.
 */
package com.google.android.gms.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcels only one String with plain readString/writeString, unlike the Play services class, which
 * writes its fields in a SafeParcelable layout.
 */
public class RecordConsentByConsentResultResponse implements Parcelable {
    public static final Parcelable.Creator<RecordConsentByConsentResultResponse> CREATOR = new Parcelable.Creator<RecordConsentByConsentResultResponse>() {
        @Override
        public RecordConsentByConsentResultResponse createFromParcel(Parcel source) {
            return new RecordConsentByConsentResultResponse(source.readString());
        }

        @Override
        public RecordConsentByConsentResultResponse[] newArray(int size) {
            return new RecordConsentByConsentResultResponse[size];
        }
    };

    public final String value;

    public RecordConsentByConsentResultResponse(String value) {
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

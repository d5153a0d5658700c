/*
 * Stand-in for the Play services connection result read by BinderStub code 3: a Parcelable with one
 * String.
 */
package common;

import android.os.Parcel;
import android.os.Parcelable;

public class TransactionResult implements Parcelable {
    public static final Parcelable.Creator<TransactionResult> CREATOR = new Parcelable.Creator<TransactionResult>() {
        @Override
        public TransactionResult createFromParcel(Parcel source) {
            return new TransactionResult(source.readString());
        }

        @Override
        public TransactionResult[] newArray(int size) {
            return new TransactionResult[size];
        }
    };

    public final String value;

    public TransactionResult(String value) {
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

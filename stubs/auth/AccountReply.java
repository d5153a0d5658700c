/*
 * Stand-in for the Play services account reply read by BinderStub code 9: a Parcelable with one
 * String.
 */
package auth;

import android.os.Parcel;
import android.os.Parcelable;

public class AccountReply implements Parcelable {
    public static final Parcelable.Creator<AccountReply> CREATOR = new Parcelable.Creator<AccountReply>() {
        @Override
        public AccountReply createFromParcel(Parcel source) {
            return new AccountReply(source.readString());
        }

        @Override
        public AccountReply[] newArray(int size) {
            return new AccountReply[size];
        }
    };

    public final String value;

    public AccountReply(String value) {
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

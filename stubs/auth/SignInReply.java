/*
 * Stand-in for the Play services sign-in reply read by BinderStub code 8: a Parcelable with one
 * String.
 */
package auth;

import android.os.Parcel;
import android.os.Parcelable;

public class SignInReply implements Parcelable {
    public static final Parcelable.Creator<SignInReply> CREATOR = new Parcelable.Creator<SignInReply>() {
        @Override
        public SignInReply createFromParcel(Parcel source) {
            return new SignInReply(source.readString());
        }

        @Override
        public SignInReply[] newArray(int size) {
            return new SignInReply[size];
        }
    };

    public final String value;

    public SignInReply(String value) {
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

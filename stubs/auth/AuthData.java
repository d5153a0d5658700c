/*
 * Stand-in for the Play services auth data read by BinderStub code 3: a Parcelable with one String.
 */
package auth;

import android.os.Parcel;
import android.os.Parcelable;

public class AuthData implements Parcelable {
    public static final Parcelable.Creator<AuthData> CREATOR = new Parcelable.Creator<AuthData>() {
        @Override
        public AuthData createFromParcel(Parcel source) {
            return new AuthData(source.readString());
        }

        @Override
        public AuthData[] newArray(int size) {
            return new AuthData[size];
        }
    };

    public final String value;

    public AuthData(String value) {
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

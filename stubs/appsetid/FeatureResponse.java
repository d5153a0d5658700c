/*
 * Stand-in for the app set ID service's answer: a Parcelable holding the ID string.
 */
package appsetid;

import android.os.Parcel;
import android.os.Parcelable;

public class FeatureResponse implements Parcelable {
    public static final Parcelable.Creator<FeatureResponse> CREATOR = new Parcelable.Creator<FeatureResponse>() {
        @Override
        public FeatureResponse createFromParcel(Parcel source) {
            return new FeatureResponse(source.readString());
        }

        @Override
        public FeatureResponse[] newArray(int size) {
            return new FeatureResponse[size];
        }
    };

    public final String id;

    public FeatureResponse(String id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
    }
}

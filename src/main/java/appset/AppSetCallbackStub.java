/*
 * Binder callback that receives the app set ID service's reply and completes the task held by the
 * TaskHolder. onTransact reads an optional Status and an optional FeatureResponse from the parcel
 * and wraps the response's id in an AppSetIdInfo. It then fails or fulfils the
 * TaskCompletionSource depending on the status code.
 */
package appset;

import appsetid.FeatureResponse;
import gmstasks.TaskHolder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class AppSetCallbackStub extends Binder implements IInterface {
    public final TaskHolder callbackHolder;

    public AppSetCallbackStub(TaskHolder taskHolder) {
        this.callbackHolder = taskHolder;
        // Registering under the IAppSetIdCallback descriptor lets queryLocalInterface return this
        // object and gives enforceInterface below the token to check.
        attachInterface(this, "com.google.android.gms.appset.internal.IAppSetIdCallback");
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }

    @Override // android.os.Binder
    public final boolean onTransact(int i2, Parcel parcel, Parcel parcel2, int i3) throws RemoteException {
        AppSetIdInfo appSetIdInfo;
        // System transaction codes above LAST_CALL_TRANSACTION go to Binder's default handling
        // first; ordinary codes must carry this interface's token.
        if (i2 > IBinder.LAST_CALL_TRANSACTION) {
            if (super.onTransact(i2, parcel, parcel2, i3)) {
                return true;
            }
        } else {
            parcel.enforceInterface(getInterfaceDescriptor());
        }
        if (i2 != 1) {
            return false;
        }
        Parcelable.Creator<Status> creator = Status.CREATOR;
        // Each parcelable is preceded by an int flag, where 0 means null and anything else means
        // the object follows, so these reads must stay in this order.
        int readInt = parcel.readInt();
        Status status = null;
        if (readInt != 0) {
            status = creator.createFromParcel(parcel);
        }
        Parcelable.Creator<FeatureResponse> creator2 = FeatureResponse.CREATOR;
        FeatureResponse featureResponse = parcel.readInt() == 0 ? null : creator2.createFromParcel(parcel);
        if (featureResponse == null) {
            appSetIdInfo = null;
        } else {
            appSetIdInfo = new AppSetIdInfo(featureResponse.id);
        }
        int statusCode = status.statusCode;
        TaskCompletionSource taskCompletionSource = this.callbackHolder.completionSource;
        // Positive status codes fail the task, and a status with a resolution becomes a resolvable
        // exception.
        if (statusCode > 0) {
            taskCompletionSource.setException(status.resolution != null ? new ResolvableApiException(status) : new ApiException(status));
            return true;
        }
        // A status code of zero or below completes the task with the info, which is null when no
        // FeatureResponse was sent.
        taskCompletionSource.setResult(appSetIdInfo);
        return true;
    }
}

/*
 * Base for binder interfaces: it keeps the remote IBinder, which asBinder returns unchanged,
 * together with the descriptor string passed by subclasses.
 */
package app.ipc.parcel;

import android.os.IBinder;
import android.os.IInterface;

public abstract class BinderInterfaceBase implements IInterface {
    public final IBinder binder;
    public final String descriptor;

    public BinderInterfaceBase(IBinder iBinder, String str) {
        this.binder = iBinder;
        this.descriptor = str;
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.binder;
    }
}

/*
 * Receives Binder transactions in one of two modes, chosen by the constructor and held in
 * presentState. In both modes, a code above LAST_CALL_TRANSACTION goes first to Binder's own
 * onTransact and falls through only if that returns false. Lower codes must begin with the
 * matching interface token. Mode 0 then hands the call to dispatchRequest. Mode 1 decodes the
 * sign-in callback codes itself and replies to each.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.signin.internal.AuthAccountResult;
import com.google.android.gms.signin.internal.RecordConsentByConsentResultResponse;
import com.google.android.gms.signin.internal.SignInResponse;

import parcel.ParcelReader;

import signin.SignInCallbackStub;

import tasks.TaskRunnable;

/**
 * Base Binder stub. Built with an interface descriptor, it passes incoming transactions to
 * {@link #dispatchRequest(int, Parcel, Parcel)}; built without one, it takes the sign-in
 * callbacks descriptor and reads the sign-in callback transactions itself.
 */
public abstract class BinderStub extends Binder implements IInterface {

    /** 0 when built with an interface descriptor, 1 otherwise. */
    public final int presentState;

    public BinderStub() {
        super();
        // Subclasses built this way must be SignInCallbackStub instances, because transaction 8
        // casts this to that type.
        presentState = 1;
        attachInterface(this, "com.google.android.gms.signin.internal.ISignInCallbacks");
    }

    @Override
    public final IBinder asBinder() {
        // The stub is its own binder, so in-process callers get this same object back.
        return this;
    }

    /**
     * Handles a transaction whose descriptor has been checked.
     *
     * @return {@code false} unless a subclass handles the code
     */
    public boolean dispatchRequest(int code, Parcel data, Parcel reply) {
        return false;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags)
        throws RemoteException
    {
        switch (presentState) {
            case 0:
                // These high codes are reserved for system use, for example interface queries.
                // Unhandled ones reach dispatchRequest without a token check.
                if (code > IBinder.LAST_CALL_TRANSACTION) {
                    if (super.onTransact(code, data, reply, flags)) {
                        return true;
                    }
                } else {
                    // enforceInterface reads the caller's leading token and throws
                    // SecurityException if it differs from the attached descriptor.
                    data.enforceInterface(getInterfaceDescriptor());
                }
                // A false return tells the Binder runtime the code is unknown.
                return dispatchRequest(code, data, reply);
            default:
            {
                // The token must be the sign-in callbacks descriptor set by the no-argument
                // constructor.
                if (code > IBinder.LAST_CALL_TRANSACTION) {
                    if (super.onTransact(code, data, reply, flags)) {
                        return true;
                    }
                } else {
                    data.enforceInterface(getInterfaceDescriptor());
                }
                // Only transaction 8 is acted on; the others are read and acknowledged.
                switch (code) {
                    case 3:
                    {
                        // Fields must be read in the order the sender wrote them.
                        // enforceNoDataAvail then checks that nothing is left over, so a layout
                        // mismatch fails instead of being silently ignored.
                        ConnectionResult arg0 = (ConnectionResult) ParcelReader.createTypedObject(data, ConnectionResult.CREATOR);
                        AuthAccountResult arg1 = (AuthAccountResult) ParcelReader.createTypedObject(data, AuthAccountResult.CREATOR);
                        ParcelReader.enforceNoDataAvail(data);
                        break;
                    }
                    case 4:
                    {
                        Status arg0 = (Status) ParcelReader.createTypedObject(data, Status.CREATOR);
                        ParcelReader.enforceNoDataAvail(data);
                        break;
                    }
                    case 6:
                    {
                        Status arg0 = (Status) ParcelReader.createTypedObject(data, Status.CREATOR);
                        ParcelReader.enforceNoDataAvail(data);
                        break;
                    }
                    case 7:
                    {
                        Status arg0 = (Status) ParcelReader.createTypedObject(data, Status.CREATOR);
                        GoogleSignInAccount arg1 = (GoogleSignInAccount) ParcelReader.createTypedObject(data,
                                GoogleSignInAccount.CREATOR);
                        ParcelReader.enforceNoDataAvail(data);
                        break;
                    }
                    case 8:
                    {
                        SignInResponse arg0 = (SignInResponse) ParcelReader.createTypedObject(data, SignInResponse.CREATOR);
                        ParcelReader.enforceNoDataAvail(data);
                        SignInCallbackStub stub = (SignInCallbackStub) this;
                        // Posting to the stub's handler moves the response off the Binder thread
                        // onto the thread that owns the handler. The value 6 goes to TaskRunnable
                        // with the response.
                        TaskRunnable task = new TaskRunnable(stub, 6, arg0);
                        stub.handler.post(task);
                        break;
                    }
                    case 9:
                    {
                        RecordConsentByConsentResultResponse arg0 = (RecordConsentByConsentResultResponse) ParcelReader
                                .createTypedObject(data, RecordConsentByConsentResultResponse.CREATOR);
                        ParcelReader.enforceNoDataAvail(data);
                        break;
                    }
                    default:
                        // Unknown codes return false without writing a reply.
                        return false;
                }
                // Every handled code, including those only read, gets a reply saying the call
                // finished without an exception.
                reply.writeNoException();
                return true;
            }
        }
    }

    public BinderStub(String interfaceDescriptor)
    {
        super();
        presentState = 0;
        // The descriptor given here is the one checked by enforceInterface in mode 0.
        attachInterface(this, interfaceDescriptor);
    }
}

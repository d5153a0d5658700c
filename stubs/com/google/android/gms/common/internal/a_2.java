/*
 * Stand-in for the Play services base service client: declares the values a subclass describes its
 * service by; it binds to no service.
 */
package com.google.android.gms.common.internal;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import gmsapi.ConnectionCallbacks;
import gmsapi.OnConnectionFailedListener;
import gmsclient.ClientOptions;
import gmscommon.Feature;

public abstract class a_2 {
    public a_2(Context context, Looper looper, int serviceId, ClientOptions clientOptions,
            ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener connectionFailedListener) {
    }

    public abstract Feature[] getApiFeatures();

    public abstract int getMinApkVersion();

    public abstract String getServiceDescriptor();

    public abstract String getStartServiceAction();

    public abstract IInterface createServiceInterface(IBinder binder);

    public abstract boolean usesClientTelemetry();
}

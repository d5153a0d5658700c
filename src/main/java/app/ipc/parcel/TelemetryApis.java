/*
 * Defines the single CLIENT_TELEMETRY feature once in a static initializer and exposes it both
 * alone and as a one-element array.
 */
package app.ipc.parcel;

import com.google.android.gms.common.Feature;

public abstract class TelemetryApis {
    public static final Feature clientTelemetryApi;
    public static final Feature[] clientTelemetryApis;

    static {
        Feature feature = new Feature("CLIENT_TELEMETRY");
        clientTelemetryApi = feature;
        clientTelemetryApis = new Feature[]{feature};
    }
}

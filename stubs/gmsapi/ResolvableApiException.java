/*
 * Stand-in for the Play services ResolvableApiException: a failure whose Status carries a
 * resolution.
 */
package gmsapi;

import com.google.android.gms.common.api.Status;

public class ResolvableApiException extends StatusApiException {
    public ResolvableApiException(Status status) {
        super(status);
    }
}

/*
 * Stand-in for the Play services ApiException: a failure carrying its Status.
 */
package gmsapi;

import com.google.android.gms.common.api.Status;

public class StatusApiException extends Exception {
    public final Status status;

    public StatusApiException(Status status) {
        super("status " + status.a);
        this.status = status;
    }
}

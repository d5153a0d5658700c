/*
 * Stand-in for the Play services TaskCompletionSource: keeps the first result or exception it is
 * given.
 */
package com.google.android.gms.tasks;

public class TaskCompletionSource {
    public boolean complete;
    public Object result;
    public Exception exception;

    /**
     * A second result is ignored here; the real source throws.
     */
    public void setResult(Object result) {
        if (!complete) {
            complete = true;
            this.result = result;
        }
    }

    public void setException(Exception exception) {
        if (!complete) {
            complete = true;
            this.exception = exception;
        }
    }
}

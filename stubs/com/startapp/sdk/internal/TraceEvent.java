/*
 * Stand-in for StartApp's trace event: a tag.
 */
package com.startapp.sdk.internal;

public class TraceEvent {
    public final String tag;

    public TraceEvent(String tag) {
        this.tag = tag;
    }
}

/*
 * Stand-in for StartApp's event tracer: holds the payload format values that StopTracingReport.kt
 * reads (four separators, a key pattern and its replacement) and records each report instead of
 * sending it.
 */
package com.startapp.sdk.eventtracer;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

public class EventTracerImpl {
    public final Lazy<List<String>> separators;
    public final Lazy<String> patternSource;
    public final Lazy<String> replacement;
    /** Each report as {action, payload}, in order. */
    public final List<String[]> reports = new ArrayList<>();

    public EventTracerImpl(List<String> separators, String patternSource, String replacement) {
        this.separators = LazyKt.lazyOf(separators);
        this.patternSource = LazyKt.lazyOf(patternSource);
        this.replacement = LazyKt.lazyOf(replacement);
    }

    public void onReport(String action, String payload) {
        reports.add(new String[]{action, payload});
    }
}

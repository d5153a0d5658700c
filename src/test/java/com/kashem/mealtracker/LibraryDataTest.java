/*
 * Checks two library pieces: CopiedExtras, which copies the entries of a CreationExtras at
 * construction, and reportStopTracing, which turns timed trace events and per-tag lists into one
 * text report on an EventTracerImpl. The report's first field is the first event's tag and the
 * second the encoded timings.
 */
package com.kashem.mealtracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.viewmodel.CreationExtras;
import app.shared.CopiedExtras;
import com.startapp.sdk.eventtracer.EventTracerImpl;
import com.startapp.sdk.eventtracer.StopTracingReportKt;
import com.startapp.sdk.internal.TraceEvent;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Copied extras, stop-tracing payload. */
@RunWith(RobolectricTestRunner.class)
public class LibraryDataTest {

    @Test
    public void copiedExtrasShareTheValues() {
        CreationExtras source = new CreationExtras();
        StringBuilder value = new StringBuilder("v");
        source.map.put("k", value);
        // The copy takes only the entries present now and shares their value objects rather than
        // cloning them.
        CopiedExtras copy = new CopiedExtras(source);
        source.map.put("later", "x");
        value.append("!");
        assertSame(value, copy.map.get("k"));
        assertFalse(copy.map.containsKey("later"));
        assertEquals("v!", copy.map.get("k").toString());
    }

    private static Pair<TraceEvent, Long> at(String tag, long time) {
        return new Pair<>(new TraceEvent(tag), time);
    }

    @Test
    public void stopTracingBuildsThePayload() {
        // By their place in the output: = joins key and value, ; joins entries, : follows a tag
        // that has data and | ends each group; runs of whitespace in keys become _.
        EventTracerImpl tracer = new EventTracerImpl(Arrays.asList("=", ";", ":", "|"), "\\s+", "_");
        Map<TraceEvent, List<Pair<String, Long>>> data = new LinkedHashMap<>();
        data.put(new TraceEvent("X"), Arrays.asList(new Pair<>("k 1", 110L), new Pair<>("k2", 160L)));
        data.put(new TraceEvent("Y"), Collections.emptyList());
        // Event times are offsets from the event before, b = 130 - 100 = 30 and c = 175 - 130 =
        // 45, with total = 175 - 100 = 75; key times count from the first event, so k 1 at 110
        // gives 10 and k2 at 160 gives 60, and Y with no data prints just its tag.
        StopTracingReportKt.reportStopTracing(tracer, Arrays.asList(at("a", 100), at("b", 130), at("c", 175)), data);
        assertEquals("a", tracer.reports.get(0)[0]);
        assertEquals("b=30;c=45;total=75|X:k_1=10;k2=60|Y|", tracer.reports.get(0)[1]);

        // A single event gives a zero total.
        StopTracingReportKt.reportStopTracing(tracer, Collections.singletonList(at("a", 100)), data);
        assertTrue(tracer.reports.get(1)[1].startsWith("total=0|"));
        // With no events no report is added, so the count stays 2.
        StopTracingReportKt.reportStopTracing(tracer, Collections.emptyList(), data);
        assertEquals(2, tracer.reports.size());
    }
}

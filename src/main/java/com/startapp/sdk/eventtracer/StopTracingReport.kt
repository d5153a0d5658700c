/*
 * Turns a recorded trace into one delimited string. The first event supplies the action name and
 * start time. Each later event is written with its gap from the previous one, followed by a total
 * and each group's offsets from the start.
 */
package com.startapp.sdk.eventtracer

import com.startapp.sdk.internal.TraceEvent

/**
 * Builds the trace payload from the recorded events and the grouped data, then passes it to
 * [onReport] together with the tag of the first event.
 */
internal fun EventTracerImpl.reportStopTracing(
    events: List<Pair<TraceEvent, Long>>,
    data: Map<TraceEvent, List<Pair<String, Long>>>
) {
    if (events.isEmpty()) {
        return
    }
    val payloadBuilder = StringBuilder()
    // Indexes 0 to 3 of separators must exist.
    val eventSeparator = separators.value[0]
    val dataSeparator = separators.value[1]
    val innerSeparator = separators.value[2]
    val groupSeparator = separators.value[3]
    var action: String? = null
    var start = 0L
    var prevTime = 0L
    events.forEach { (event, time) ->
        val tag = event.tag
        // The first event is not written. It only supplies the action and the start time.
        if (action == null) {
            action = tag
            start = time
        } else {
            payloadBuilder.append(tag)
            payloadBuilder.append(eventSeparator)
            // For example, times 100, 130 and 180 for events a, b and c give entries b 30 and c
            // 50.
            payloadBuilder.append(time - prevTime)
            payloadBuilder.append(dataSeparator)
        }
        prevTime = time
    }
    val an = action ?: return
    // With the times above, the total is 80. A single event gives 0.
    val totalTime = prevTime - start
    payloadBuilder.append("total")
    payloadBuilder.append(eventSeparator)
    payloadBuilder.append(totalTime)
    payloadBuilder.append(groupSeparator)
    data.forEach { groupEntry ->
        payloadBuilder.append(groupEntry.key.tag)
        var sep = innerSeparator
        groupEntry.value.forEach { pairValue ->
            val key = pairValue
                .first
                .replace(patternSource.value.toRegex(), replacement.value)
            // Group times are offsets from the first event, not from the previous entry.
            val subTotalTime = pairValue.second - start
            payloadBuilder.append(sep)
            payloadBuilder.append(key)
            payloadBuilder.append(eventSeparator)
            payloadBuilder.append(subTotalTime)
            // The first item in a group follows innerSeparator, and later items follow
            // dataSeparator.
            sep = dataSeparator
        }
        payloadBuilder.append(groupSeparator)
    }
    onReport(an, payloadBuilder.toString())
}

/*
 * Stand-in for the trace compat sections: hands on to android.os.Trace.
 */
package trace;

import android.os.Trace;

public final class TraceSection {
    public static void begin(String name) {
        Trace.beginSection(name);
    }

    public static void end() {
        Trace.endSection();
    }
}

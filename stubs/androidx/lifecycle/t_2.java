/*
 * Stand-in for the lifecycle registry: records each event it is handed, in order (no observers).
 */
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class t_2 {
    public final List<l_2> events = new ArrayList<>();

    public void d(l_2 event) {
        events.add(event);
    }
}

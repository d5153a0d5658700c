/*
 * Stand-in for the lifecycle LifecycleRegistry: records each event it is handed, in order (no
 * observers).
 */
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class LifecycleRegistry {
    public final List<Lifecycle.Event> events = new ArrayList<>();

    /**
     * Only records; the real registry moves its state and notifies observers.
     */
    public void handleLifecycleEvent(Lifecycle.Event event) {
        events.add(event);
    }
}

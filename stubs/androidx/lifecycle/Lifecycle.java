/*
 * Stand-in for the lifecycle Lifecycle, only for its Event enum (the two events the process owner
 * dispatches late).
 */
package androidx.lifecycle;

public abstract class Lifecycle {
    /**
     * The real Event also has ON_CREATE, ON_START, ON_RESUME, ON_DESTROY and ON_ANY.
     */
    public enum Event {
        ON_PAUSE,
        ON_STOP
    }
}

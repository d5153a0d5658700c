/*
 * Stand-in for the lifecycle event enum (the two events the process owner dispatches late).
 */
package androidx.lifecycle;

public enum l_2 {
    ON_PAUSE,
    ON_STOP
}

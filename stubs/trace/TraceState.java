/*
 * Stand-in for the trace compat state flags that the emoji loader reads.
 */
package trace;

public final class TraceState {
    public static int flags;
}

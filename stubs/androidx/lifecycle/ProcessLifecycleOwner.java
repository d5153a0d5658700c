/*
 * Stand-in for the lifecycle ProcessLifecycleOwner: its started and resumed counters, whether the
 * pause and the stop were sent, and its registry.
 */
package androidx.lifecycle;

public class ProcessLifecycleOwner {
    public int startedCounter;
    public int resumedCounter;
    public boolean pauseSent;
    public boolean stopSent;
    public final LifecycleRegistry registry = new LifecycleRegistry();
}

/*
 * Stand-in for the Play services holder of a pending task's completion source.
 */
package gmstasks;

import com.google.android.gms.tasks.TaskCompletionSource;

public class TaskHolder {
    public final TaskCompletionSource completionSource = new TaskCompletionSource();
}

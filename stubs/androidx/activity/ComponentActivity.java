/*
 * Stand-in for the activity library's ComponentActivity, only for its ReportFullyDrawnExecutorImpl:
 * the runnable it holds until it is run ({@code currentRunnable}).
 */
package androidx.activity;

public class ComponentActivity {
    public static class ReportFullyDrawnExecutorImpl {
        public Runnable currentRunnable;
    }
}

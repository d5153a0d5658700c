/*
 * Stand-in for the library's deferred task; plain: logs the call and does nothing else.
 */
package compat;

import android.util.Log;

public class DeferredTask {
    public static void perform(DeferredTask task) {
        Log.i("DeferredTask", "perform");
    }
}

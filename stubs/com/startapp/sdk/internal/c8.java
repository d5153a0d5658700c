/*
 * Stand-in for a StartApp internal class (no ad network); plain: logs the call and does nothing
 * else.
 */
package com.startapp.sdk.internal;

import android.util.Log;

public class c8 {
    public void c() {
        Log.i("c8", "c");
    }
}

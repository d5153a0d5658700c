/*
 * Stand-in for a StartApp internal class (no ad network); plain: logs the call and does nothing
 * else.
 */
package com.startapp.sdk.internal;

import android.util.Log;

public class eh {
    public static void a(ih target) {
        Log.i("eh", "a");
    }
}

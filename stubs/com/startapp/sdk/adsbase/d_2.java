/*
 * Stand-in for a StartApp ads-base class (no ad network); plain: logs the call and does nothing
 * else.
 */
package com.startapp.sdk.adsbase;

import android.util.Log;

public class d_2 {
    public static void a(d_2 target) {
        Log.i("d_2", "a");
    }
}

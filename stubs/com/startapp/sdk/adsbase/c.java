/*
 * Stand-in for a StartApp ads-base class (no ad network); plain: logs the call and does nothing
 * else.
 */
package com.startapp.sdk.adsbase;

import android.util.Log;

public class c {
    public void d() {
        Log.i("c", "d");
    }
}

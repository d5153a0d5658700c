/*
 * Stand-in for StartApp's native ad details (no ad network); plain: logs the call and does nothing
 * else.
 */
package com.startapp.sdk.ads.nativead;

import android.util.Log;

public class NativeAdDetails {
    public static void a(Object[] args) {
        Log.i("NativeAdDetails", "a");
    }
}

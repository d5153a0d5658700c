/*
 * Stand-in for StartApp's overlay ad activity (no ad network); plain: logs the call and does
 * nothing else.
 */
package com.startapp.sdk.ads.interstitials;

import android.util.Log;

public class OverlayActivity {
    public static void a(OverlayActivity activity) {
        Log.i("OverlayActivity", "a");
    }
}

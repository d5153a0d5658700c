/*
 * Stand-in for StartApp's interstitial ad (no ad network); plain: logs the call and does nothing
 * else.
 */
package com.startapp.sdk.adsbase;

import android.util.Log;

public class StartAppAd {
    public static void showAd(android.content.Context context) {
        Log.i("StartAppAd", "showAd");
    }
}

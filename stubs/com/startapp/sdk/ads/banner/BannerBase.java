/*
 * Stand-in for StartApp's banner base (no ad network); plain: logs the call and does nothing else.
 */
package com.startapp.sdk.ads.banner;

import android.util.Log;

public class BannerBase {
    public void scheduleReloadTask() {
        Log.i("BannerBase", "scheduleReloadTask");
    }
}

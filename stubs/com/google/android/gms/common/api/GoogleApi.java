/*
 * Stand-in for the Play services GoogleApi base: connects to no service.
 */
package com.google.android.gms.common.api;

import android.content.Context;

public class GoogleApi {
    public GoogleApi(Context context, Api api, Api.ApiOptions options, Settings settings) {
    }

    /** Stand-in for the client settings of a GoogleApi; DEFAULT_SETTINGS is the default value. */
    public static class Settings {
        public static final Settings DEFAULT_SETTINGS = new Settings();
    }
}

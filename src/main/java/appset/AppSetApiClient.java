/*
 * Google API client for "AppSet.API". The static initializer builds the Api from its client
 * factory and key, and each instance binds to that Api with no options and default settings,
 * keeping the context and settings it was given.
 */
package appset;

import gmscommon.ApiSettings;
import gmsfactory.ClientFactory;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;

public final class AppSetApiClient extends GoogleApi {
    public static final Api API;
    public final Context context;
    public final ApiSettings clientSettings;

    static {
        Api.ClientKey clientKey = new Api.ClientKey();
        API = new Api("AppSet.API", new ClientFactory(1), clientKey);
    }

    public AppSetApiClient(Context context, ApiSettings apiSettings) {
        super(context, API, Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS);
        this.context = context;
        this.clientSettings = apiSettings;
    }
}

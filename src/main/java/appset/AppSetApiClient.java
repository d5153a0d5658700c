package appset;

import coreapi.Api;
import gmsbuilders.ClientBuilder;
import gmscommon.ApiSettings;
import gmsapi.ApiCompat;
import gmsapi.ApiLoader;
import gmsapi.GoogleApi;
import gmsfactory.ClientFactory;

import android.content.Context;

/**
 * GoogleApi entry point for the app set API, created with no options.
 */
public final class AppSetApiClient extends GoogleApi {
    public static final Api API;
    public final Context context;
    public final ApiSettings clientSettings;

    static {
        ClientBuilder ClientBuilder = new ClientBuilder();
        // Built once per class load; every instance shares this Api.
        API = new Api("AppSet.API", new ClientFactory(1), ClientBuilder);
    }

    public AppSetApiClient(Context context, ApiSettings apiSettings) {
        super(context, API, ApiCompat.noOptions, ApiLoader.defaultSettings);
        this.context = context;
        this.clientSettings = apiSettings;
    }
}

/*
 * Stand-in for the Play services Api: keeps its name, client builder and client key, with the
 * nested option, builder and key types an Api is made with.
 */
package com.google.android.gms.common.api;

public class Api {
    public final String name;
    public final AbstractClientBuilder clientBuilder;
    public final ClientKey clientKey;

    public Api(String name, AbstractClientBuilder clientBuilder, ClientKey clientKey) {
        this.name = name;
        this.clientBuilder = clientBuilder;
        this.clientKey = clientKey;
    }

    /** Stand-in for the options an API is used with; NO_OPTIONS is the "no options" value. */
    public interface ApiOptions {
        NoOptions NO_OPTIONS = new NoOptions();

        final class NoOptions implements ApiOptions {
        }
    }

    /** Stand-in for the builder of an API's client (empty). */
    public abstract static class AbstractClientBuilder {
    }

    /** Stand-in for the key of an API's client (empty). */
    public static final class ClientKey {
    }
}

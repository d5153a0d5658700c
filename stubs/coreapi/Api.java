/*
 * Stand-in for the Play services API descriptor: keeps its name, client factory and builder.
 */
package coreapi;

import gmsbuilders.ClientBuilder;
import gmsfactory.ClientFactory;

public class Api {
    public final String name;
    public final ClientFactory factory;
    public final ClientBuilder builder;

    public Api(String name, ClientFactory factory, ClientBuilder builder) {
        this.name = name;
        this.factory = factory;
        this.builder = builder;
    }
}

/*
 * Stand-in for the app set ID library's client builder of its Api: keeps the kind it is built with.
 */
package gmsfactory;

import com.google.android.gms.common.api.Api;

public class ClientFactory extends Api.AbstractClientBuilder {
    public final int kind;

    public ClientFactory(int kind) {
        this.kind = kind;
    }
}

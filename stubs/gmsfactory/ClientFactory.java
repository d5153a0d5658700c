/*
 * Stand-in for the Play services client factory: keeps the kind it is built with.
 */
package gmsfactory;

public class ClientFactory {
    public final int kind;

    public ClientFactory(int kind) {
        this.kind = kind;
    }
}

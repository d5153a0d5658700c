/*
 * Stand-in for the library's work key: names its work spec; keys are equal only to themselves.
 */
package coreapi;

public class ClientKey {
    public final String workSpecId;

    public ClientKey(String workSpecId) {
        this.workSpecId = workSpecId;
    }
}

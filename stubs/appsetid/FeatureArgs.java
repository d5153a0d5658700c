/*
 * Stand-in for the app set ID info given to the caller: keeps the ID.
 */
package appsetid;

public class FeatureArgs {
    public final String id;

    public FeatureArgs(String id) {
        this.id = id;
    }
}

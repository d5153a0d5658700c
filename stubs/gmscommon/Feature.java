/*
 * Stand-in for a Play services API feature: keeps its name.
 */
package gmscommon;

public class Feature {
    public final String name;

    public Feature(String name) {
        this.name = name;
    }
}

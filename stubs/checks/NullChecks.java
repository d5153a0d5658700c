/*
 * Stand-in for the library's argument check: throws NullPointerException naming a null argument.
 */
package checks;

public final class NullChecks {
    public static void checkNotNull(String name, Object value) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }
}

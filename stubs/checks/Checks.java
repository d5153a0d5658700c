/*
 * Stand-in for Kotlin's parameter check (Intrinsics): throws NullPointerException naming a null
 * value.
 */
package checks;

public final class Checks {
    public static void requireNotNull(String name, Object value) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }
}

/*
 * Stand-in for the library's key of a pending action; compared by identity (empty).
 */
package pending;

public class TagKey {
}

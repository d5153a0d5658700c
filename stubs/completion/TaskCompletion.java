/*
 * Stand-in for the library's stored work record returned by WorkStore lookups (empty).
 */
package completion;

public class TaskCompletion {
}

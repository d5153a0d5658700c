/*
 * Stand-in for the library's result callback type held by a PendingAction (empty).
 */
package callbacks;

public class ResultCallback {
}

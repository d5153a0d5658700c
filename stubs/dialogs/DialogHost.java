/*
 * Stand-in for the library's dialog host type that WorkRegistry(DialogHost, AlertDialog) keeps
 * (empty).
 */
package dialogs;

public class DialogHost {
}

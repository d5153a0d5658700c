/*
 * Stand-in for the app set ID library's checked exception.
 */
package appset;

public class AppSetIdException extends Exception {
    public AppSetIdException(String message) {
        super(message);
    }
}

/*
 * Stand-in for the Play services "no options" value of an API.
 */
package gmsapi;

public final class ApiCompat {
    public static final Object noOptions = new Object();
}

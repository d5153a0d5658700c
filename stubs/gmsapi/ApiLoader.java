/*
 * Stand-in for the Play services default client settings value.
 */
package gmsapi;

public final class ApiLoader {
    public static final Object defaultSettings = new Object();
}

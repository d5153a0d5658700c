/*
 * Stand-in for the Play services connection-failed listener type (empty).
 */
package gmsapi;

public interface OnConnectionFailedListener {
}

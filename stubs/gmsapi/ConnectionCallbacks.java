/*
 * Stand-in for the Play services connection callbacks type (empty).
 */
package gmsapi;

public interface ConnectionCallbacks {
}

/*
 * Stand-in for the Play services ConnectionCallbacks type (empty).
 */
package com.google.android.gms.common.api.internal;

/**
 * Empty; the real interface declares onConnected and onConnectionSuspended.
 */
public interface ConnectionCallbacks {
}

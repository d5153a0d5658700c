/*
 * Stand-in for the Play services OnConnectionFailedListener type (empty).
 */
package com.google.android.gms.common.api.internal;

/**
 * Empty; the real one declares onConnectionFailed.
 */
public interface OnConnectionFailedListener {
}

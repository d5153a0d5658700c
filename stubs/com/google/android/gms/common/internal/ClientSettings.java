/*
 * Stand-in for the Play services ClientSettings handed to a GmsClient (empty).
 */
package com.google.android.gms.common.internal;

public class ClientSettings {
}

/*
 * Stand-in for the Play services AppSetIdInfo given to the caller: keeps the ID.
 */
package com.google.android.gms.appset;

/**
 * No scope, unlike the Play services class.
 */
public class AppSetIdInfo {
    public final String id;

    public AppSetIdInfo(String id) {
        this.id = id;
    }
}

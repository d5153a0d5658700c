/*
 * Stand-in for the Play services Feature of an API: keeps its name.
 */
package com.google.android.gms.common;

/**
 * No version, unlike the Play services Feature.
 */
public class Feature {
    public final String name;

    public Feature(String name) {
        this.name = name;
    }
}

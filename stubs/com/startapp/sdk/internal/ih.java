/*
 * Stand-in for a StartApp internal type handed to eh.a (empty).
 */
package com.startapp.sdk.internal;

public class ih {
}

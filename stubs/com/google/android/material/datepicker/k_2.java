/*
 * Stand-in for the material calendar: its selector mode {@code V} (1 day, 2 year), set by {@code
 * K(int)}.
 */
package com.google.android.material.datepicker;

public class k_2 {
    public int V;

    public void K(int mode) {
        V = mode;
    }
}

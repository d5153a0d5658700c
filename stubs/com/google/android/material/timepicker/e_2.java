/*
 * Stand-in for a material time picker class; plain: logs the call and does nothing else.
 */
package com.google.android.material.timepicker;

import android.util.Log;

public class e_2 {
    public void m() {
        Log.i("e_2", "m");
    }
}

/*
 * Stand-in for the material navigation menu presenter: its adapter {@code e} and menu {@code c}.
 */
package x1;

import android.util.Log;

import i.m_2;

public class q_2 {
    public i_2 e;
    public m_2 c;

    /** Refreshes the menu view; plain: logs the call. */
    public void l() {
        Log.i("q_2", "l");
    }
}

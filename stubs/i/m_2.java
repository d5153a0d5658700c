/*
 * Stand-in for the appcompat menu that performs item actions; plain: no menu engine, nothing is
 * performed.
 */
package i;

import android.util.Log;

public class m_2 {
    public boolean q(o_2 item, x1.q_2 presenter, int flags) {
        Log.i("m_2", "q");
        return false;
    }
}

/*
 * Stand-in for an appcompat class whose click action is a(); plain: logs the call and does nothing
 * else.
 */
package h;

import android.util.Log;

public class a_2 {
    public void a() {
        Log.i("a_2", "a");
    }
}

/*
 * Stand-in for the bottom-sheet dialog of the material library: an android.app.Dialog with the
 * flags its callers read (j cancelable, k cancel on touch outside, l whether k was read) and its
 * sheet behaviour f_2, made by i().
 */
package k1;

import android.app.Dialog;
import android.content.Context;

public class e_2 extends Dialog {
    public boolean j = true;
    public boolean k = true;
    public boolean l;
    public Behavior f_2;

    public e_2(Context context) {
        super(context);
    }

    /** Makes the sheet behaviour when there is none yet. */
    public void i() {
        if (f_2 == null) {
            f_2 = new Behavior();
        }
    }

    /** Sheet behaviour holding the flag its callers read. */
    public static class Behavior {
        public boolean I;
    }
}

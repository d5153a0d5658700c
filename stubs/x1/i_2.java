/*
 * Stand-in for the material navigation menu adapter: the updates-suspended flag {@code e} and the
 * checked item.
 */
package x1;

import i.o_2;

public class i_2 {
    public boolean e;
    public o_2 checkedItem;

    /** Checks that item. */
    public void l(o_2 item) {
        checkedItem = item;
    }
}

/*
 * Stand-in for the toolbar's expanded-action-view presenter: the expanded menu item {@code b}.
 */
package j;

import i.o_2;

public class n1_2 {
    public o_2 b;
}

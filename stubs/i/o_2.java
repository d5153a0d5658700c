/*
 * Stand-in for an appcompat menu item: whether it is checkable and whether its action view is
 * expanded.
 */
package i;

public class o_2 {
    public boolean checkable;
    public boolean actionViewExpanded;

    public boolean isCheckable() {
        return checkable;
    }

    public boolean collapseActionView() {
        boolean wasExpanded = actionViewExpanded;
        actionViewExpanded = false;
        return wasExpanded;
    }
}

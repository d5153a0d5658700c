/*
 * Stand-in for the appcompat MenuItemImpl: whether it is checkable and whether its action view is
 * expanded.
 */
package androidx.appcompat.view.menu;

public class MenuItemImpl {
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

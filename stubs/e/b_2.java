/*
 * Stand-in for the appcompat drawer toggle: the drawer layout {@code b} it toggles.
 */
package e;

import androidx.drawerlayout.widget.DrawerLayout;

public class b_2 {
    public DrawerLayout b;

    public b_2(DrawerLayout drawerLayout) {
        this.b = drawerLayout;
    }
}

/*
 * Stand-in for the appcompat ActionBarDrawerToggle: the drawer layout it toggles.
 */
package androidx.appcompat.app;

import androidx.drawerlayout.widget.DrawerLayout;

public class ActionBarDrawerToggle {
    public DrawerLayout mDrawerLayout;

    public ActionBarDrawerToggle(DrawerLayout drawerLayout) {
        this.mDrawerLayout = drawerLayout;
    }
}

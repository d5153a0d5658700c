/*
 * Stand-in for the material NavigationMenuPresenter: its adapter and menu.
 */
package com.google.android.material.internal;

import android.util.Log;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;

public class NavigationMenuPresenter {
    public NavigationMenuAdapter adapter;
    public MenuBuilder menu;

    /** Refreshes the menu view; plain: logs the call. */
    public void updateMenuView() {
        // The real presenter updates its adapter's rows here.
        Log.i("NavigationMenuPresenter", "updateMenuView");
    }

    /** Adapter of the navigation menu rows: the updates-suspended flag and the checked item. */
    public static class NavigationMenuAdapter {
        public boolean updateSuspended;
        public MenuItemImpl checkedItem;

        /** Checks that item. */
        public void setCheckedItem(MenuItemImpl item) {
            checkedItem = item;
        }
    }
}

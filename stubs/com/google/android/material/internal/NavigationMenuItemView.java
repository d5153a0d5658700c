/*
 * Stand-in for the material navigation menu row: a view showing one menu item.
 */
package com.google.android.material.internal;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.appcompat.view.menu.MenuItemImpl;

public class NavigationMenuItemView extends FrameLayout {
    public MenuItemImpl itemData;

    public NavigationMenuItemView(Context context) {
        super(context);
    }

    public MenuItemImpl getItemData() {
        return itemData;
    }
}

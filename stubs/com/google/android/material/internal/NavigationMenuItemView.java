/*
 * Stand-in for the material navigation menu row: a view showing one menu item.
 */
package com.google.android.material.internal;

import android.content.Context;
import android.widget.FrameLayout;

import i.o_2;

public class NavigationMenuItemView extends FrameLayout {
    public o_2 itemData;

    public NavigationMenuItemView(Context context) {
        super(context);
    }

    public o_2 getItemData() {
        return itemData;
    }
}

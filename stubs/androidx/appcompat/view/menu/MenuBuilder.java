/*
 * Stand-in for the appcompat MenuBuilder that performs item actions; plain: no menu engine, nothing
 * is performed.
 */
package androidx.appcompat.view.menu;

import android.util.Log;

import com.google.android.material.internal.NavigationMenuPresenter;

public class MenuBuilder {
    public boolean performItemAction(MenuItemImpl item, NavigationMenuPresenter presenter, int flags) {
        // Always false; appcompat performs the item.
        Log.i("MenuBuilder", "performItemAction");
        return false;
    }
}

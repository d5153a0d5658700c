/*
 * Stand-in for the appcompat Toolbar: a view group with its expanded-action-view presenter.
 */
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.appcompat.view.menu.MenuItemImpl;

public class Toolbar extends FrameLayout {
    public ExpandedActionViewMenuPresenter mExpandedMenuPresenter;

    public Toolbar(Context context) {
        super(context);
    }

    /** Presenter of the menu item whose action view is expanded in the toolbar. */
    public static class ExpandedActionViewMenuPresenter {
        public MenuItemImpl mCurrentExpandedItem;
    }
}

/*
 * Drives ActionClickListener5 under Robolectric with library widgets as targets and checks what
 * each code does: switching the calendar selector, toggling the drawer, dispatching alert buttons,
 * collapsing the toolbar, cancelling the sheet and the default navigation-item path. Each test
 * builds its target by setting fields directly and clicks through the shared helper. It then reads
 * the result from the target's state or from the shared log list. Overriding subclasses append to
 * that list, so the order of calls can be asserted.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertController;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.datepicker.MaterialCalendar;
import com.google.android.material.internal.NavigationMenuItemView;
import com.google.android.material.internal.NavigationMenuPresenter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** ActionClickListener5 codes 3-5, 7, 8 and the default (navigation item). */
@RunWith(RobolectricTestRunner.class)
public class LibraryClickTest {
    /**
     * A real activity, set up once per test instance, supplies the Context for the views and
     * dialogs built below.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Ordered record of calls made by the overriding subclasses. Tests clear it before the part
     * they check.
     */
    private final List<String> log = new ArrayList<>();

    /**
     * A fresh listener is built for each click, so no state carries over between clicks. The tests
     * pass null as the view for codes 3, 4, 7 and 8, and the clicked view for codes 5 and 9.
     */
    private void click(int code, Object target, View view) {
        new ActionClickListener5(code, target).onClick(view);
    }

    @Test
    public void switchesCalendarSelector() {
        MaterialCalendar calendar = new MaterialCalendar();
        // Each pair is {before, after}: 1 becomes 2, 2 becomes 1, and 0 stays 0, so code 3 swaps
        // only between the two selector values.
        int[][] cases = {{1, 2}, {2, 1}, {0, 0}};
        for (int[] c : cases) {
            calendar.calendarSelector = c[0];
            click(3, calendar, null);
            assertEquals(c[1], calendar.calendarSelector);
        }
    }

    @Test
    public void togglesStartDrawer() {
        // Overrides openDrawer only to log it, so the locked-open case can show that the toggle
        // opened the drawer rather than closing it.
        DrawerLayout layout = new DrawerLayout(activity) {
            @Override
            public void openDrawer(View drawer) {
                log.add("open");
                super.openDrawer(drawer);
            }
        };
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(layout);
        View drawer = new View(activity);
        // The drawer is placed at START, which resolves to LEFT in the default left-to-right
        // layout; that is why the lock modes and the failure message use LEFT.
        layout.addView(drawer, new DrawerLayout.LayoutParams(100, 100, Gravity.START));
        // The first click opens the closed drawer and the second closes it.
        click(4, toggle, null);
        assertTrue(DrawerLayout.isDrawerVisible(drawer));
        click(4, toggle, null);
        assertFalse(DrawerLayout.isDrawerVisible(drawer));
        // When locked closed, the toggle leaves the drawer shut.
        layout.lockModes.put(Gravity.LEFT, DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        click(4, toggle, null);
        assertFalse(DrawerLayout.isDrawerVisible(drawer));
        // When locked open with the drawer shown, the click produces exactly one open call and the
        // drawer stays visible, so the toggle never closes a locked-open drawer.
        layout.lockModes.put(Gravity.LEFT, DrawerLayout.LOCK_MODE_LOCKED_OPEN);
        layout.openDrawer(drawer);
        log.clear();
        click(4, toggle, null);
        assertEquals(Arrays.asList("open"), log);
        assertTrue(DrawerLayout.isDrawerVisible(drawer));

        // With no child at that gravity, the toggle throws IllegalArgumentException instead of
        // ignoring the click.
        layout.removeAllViews();
        IllegalArgumentException failure = assertThrows(IllegalArgumentException.class, () -> click(4, toggle, null));
        assertEquals("No drawer view found with gravity LEFT", failure.getMessage());
    }

    @Test
    public void alertButtonSendsItsMessageThenDismiss() {
        // Logs each delivered message as what:obj, so the order of the button message and the
        // dismiss message can be checked.
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                log.add(msg.what + ":" + msg.obj);
            }
        };
        AlertController controller = new AlertController();
        controller.mButtonPositive = new View(activity);
        controller.mButtonNegative = new View(activity);
        controller.mButtonNeutral = new View(activity);
        // Only the positive and negative buttons get messages. Neutral has none, which the second
        // click relies on.
        controller.mButtonPositiveMessage = Message.obtain(handler, -1);
        controller.mButtonNegativeMessage = Message.obtain(handler, -2);
        controller.mHandler = handler;
        controller.mDialog = "dialog";
        // The negative click sends its own message first (what -2, no obj), then a message with
        // what 1 and the dialog as obj.
        click(5, controller, controller.mButtonNegative);
        // Messages travel through the main looper, so it must be idled before the log holds them.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("-2:null", "1:dialog"), log);
        log.clear();
        // Neutral has no message of its own, so only the what-1 message arrives.
        click(5, controller, controller.mButtonNeutral);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("1:dialog"), log);
    }

    @Test
    public void collapsesToolbarActionView() {
        // Three clicks follow: with no expanded presenter, with a presenter but no expanded item,
        // then with an item. Only the last logs a collapse, and the first two must not throw.
        Toolbar toolbar = new Toolbar(activity);
        click(7, toolbar, null);
        toolbar.mExpandedMenuPresenter = new Toolbar.ExpandedActionViewMenuPresenter();
        click(7, toolbar, null);
        toolbar.mExpandedMenuPresenter.mCurrentExpandedItem = new MenuItemImpl() {
            @Override
            public boolean collapseActionView() {
                log.add("collapse");
                return super.collapseActionView();
            }
        };
        click(7, toolbar, null);
        assertEquals(Arrays.asList("collapse"), log);
    }

    @Test
    public void cancelsSheetOnOutsideTouch() {
        BottomSheetDialog sheet = new BottomSheetDialog(activity);
        sheet.show();
        // A sheet that is not cancelable stays shown after the outside-touch click.
        sheet.cancelable = false;
        click(8, sheet, null);
        assertTrue(sheet.isShowing());
        // With cancelable true and both outside-touch flags false, the click sets both flags to
        // true and then dismisses the sheet.
        sheet.cancelable = true;
        sheet.canceledOnTouchOutside = false;
        sheet.canceledOnTouchOutsideSet = false;
        click(8, sheet, null);
        assertTrue(sheet.canceledOnTouchOutside && sheet.canceledOnTouchOutsideSet);
        assertFalse(sheet.isShowing());
    }

    /** Clicks a checkable navigation item whose perform gives {@code performed}; returns the calls seen. */
    private List<String> clickNavigationItem(boolean performed) {
        // Each override logs adapter.updateSuspended, so the log shows which steps ran while
        // adapter updates were suspended.
        NavigationMenuPresenter presenter = new NavigationMenuPresenter() {
            @Override
            public void updateMenuView() {
                log.add("refresh " + adapter.updateSuspended);
            }
        };
        presenter.adapter = new NavigationMenuPresenter.NavigationMenuAdapter() {
            @Override
            public void setCheckedItem(MenuItemImpl item) {
                log.add("check " + updateSuspended);
                super.setCheckedItem(item);
            }
        };
        presenter.menu = new MenuBuilder() {
            @Override
            public boolean performItemAction(MenuItemImpl item, NavigationMenuPresenter owner, int flags) {
                log.add("perform " + owner.adapter.updateSuspended);
                return performed;
            }
        };
        NavigationMenuItemView itemView = new NavigationMenuItemView(activity);
        itemView.itemData = new MenuItemImpl();
        // The item is checkable, so a performed action also checks it.
        itemView.itemData.checkable = true;
        log.clear();
        // Code 9 has no case of its own and takes the listener's default navigation-item path.
        click(9, presenter, itemView);
        log.add("end " + presenter.adapter.updateSuspended);
        return log;
    }

    @Test
    public void navigationItemIsPerformedThenChecked() {
        // When the action is performed, perform and check run with updates suspended, and
        // suspension ends before the menu refresh. When it is not performed, there is no check or
        // refresh, but suspension is still lifted by the end.
        assertEquals(Arrays.asList("perform true", "check true", "refresh false", "end false"), clickNavigationItem(true));
        assertEquals(Arrays.asList("perform true", "end false"), clickNavigationItem(false));
    }
}

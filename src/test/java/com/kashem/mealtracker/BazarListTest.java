/*
 * Checks the bazar list page, reached by moving MainActivity's pager to index 6: items are added
 * through a dialog, edited by a tap, deleted by a long press with confirmation, and cleared with
 * one button. Each change redraws the rows and total, saves the list as JSON in MyPreferences
 * under bazar_data with the sum as the int totalSum, and after a delay copies the total as a
 * string into MyPrefs for the summary page. show() seeds the stored list and rebuilds the
 * activity, so a second call shows what the app saved.
 */
package com.kashem.mealtracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The bazar list (pager page 6). */
@RunWith(RobolectricTestRunner.class)
public class BazarListTest {
    /**
     * Activity from the latest show() call; every helper below reads from it.
     */
    private MainActivity a;

    /**
     * Mode 0 is Context.MODE_PRIVATE.
     */
    private static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, 0);
    }

    /**
     * commit() finishes the write before the activity is built, so the page reads the seeded list
     * on first load; null keeps whatever is already stored.
     */
    private void show(int page, String bazarData) {
        if (bazarData != null) {
            prefs("MyPreferences").edit().putString("bazar_data", bazarData).commit();
        }
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager2) a.findViewById(R.id.pager)).setCurrentItem(page);
        // Runs the queued page change so page 6's views exist before lookups.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private ViewGroup rows() {
        return a.findViewById(R.id.dataLayout);
    }

    /**
     * Fills the newest alert dialog; a null name leaves the name field as it is, which keeps the
     * prefilled name in the edit dialog.
     */
    private AlertDialog fill(String name, String amount) {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        if (name != null) {
            ((EditText) d.findViewById(R.id.etItemName)).setText(name);
        }
        ((EditText) d.findViewById(R.id.etItemAmount)).setText(amount);
        return d;
    }

    /**
     * Idling after the positive click lets the list and total redraw before the caller checks
     * them.
     */
    private void add(String name, String amount) {
        a.findViewById(R.id.addButton).performClick();
        fill(name, amount).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Rice 500 plus Fish 350, a total of 850.
     */
    private static final String RICE_FISH = "[{\"name\":\"Rice\",\"amount\":500},{\"name\":\"Fish\",\"amount\":350}]";

    @Test
    public void addsAnItem() {
        show(6, null);
        a.findViewById(R.id.addButton).performClick();
        assertEquals("Today's Market Price", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        fill("Rice", "500").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A row reads name, amount, Tk and the date as dd/MM/yyyy.
        String row = "Rice: 500 Tk, date: " + new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date());
        assertEquals(row, ((TextView) rows().getChildAt(0)).getText().toString());
        assertEquals("500", text(R.id.totalView));
        assertEquals("[{\"name\":\"Rice\",\"amount\":500}]", prefs("MyPreferences").getString("bazar_data", null));
        assertEquals(500, prefs("MyPreferences").getInt("totalSum", 0));
        // Each of these is turned down: a non-numeric amount, an empty amount and an empty name;
        // the row count and total stay as they were.
        add("Egg", "abc");
        add("Egg", "");
        add("", "10");
        assertEquals(1, rows().getChildCount());
        assertEquals("500", text(R.id.totalView));
        // Rebuilding without seeding loads the row and total back from preferences.
        show(6, null);
        assertEquals(row, ((TextView) rows().getChildAt(0)).getText().toString());
        assertEquals("500", text(R.id.totalView));
    }

    @Test
    public void editsAnItem() {
        show(6, "[{\"name\":\"Rice\",\"amount\":500},{\"name\":\"Fish\",\"amount\":300}]");
        // 500 + 300 = 800.
        assertEquals("800", text(R.id.totalView));
        rows().getChildAt(1).performClick();
        assertEquals("Edit item", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Fish", ((EditText) d.findViewById(R.id.etItemName)).getText().toString());
        assertEquals("300", ((EditText) d.findViewById(R.id.etItemAmount)).getText().toString());
        // Only the amount changes: Fish goes from 300 to 350, so the total is 500 + 350 = 850 and
        // Fish keeps its place as the second item.
        fill(null, "350").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("850", text(R.id.totalView));
        assertEquals(RICE_FISH, prefs("MyPreferences").getString("bazar_data", null));
        assertEquals(850, prefs("MyPreferences").getInt("totalSum", 0));
        assertEquals(2, rows().getChildCount());
        // Splitting at the comma drops the date part of the row.
        assertEquals("Fish: 350 Tk", ((TextView) rows().getChildAt(1)).getText().toString().split(",")[0]);
    }

    @Test
    public void deletesAnItemAfterConfirming() {
        show(6, RICE_FISH);
        rows().getChildAt(0).performLongClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Delete Item", shadowOf(d).getTitle().toString());
        assertEquals("Are you sure you want to delete this item?", shadowOf(d).getMessage().toString());
        // The negative button cancels: the total stays 850 and both rows stay.
        d.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("850", text(R.id.totalView));
        assertEquals(2, rows().getChildCount());
        rows().getChildAt(0).performLongClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming removes Rice at index 0: 850 - 500 = 350.
        assertEquals("350", text(R.id.totalView));
        assertEquals("[{\"name\":\"Fish\",\"amount\":350}]", prefs("MyPreferences").getString("bazar_data", null));
        assertEquals("Item deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(1, rows().getChildCount());
    }

    @Test
    public void clearsTheList() {
        show(6, RICE_FISH);
        // Clearing asks for no confirmation: the list becomes an empty JSON array and the sum 0.
        a.findViewById(R.id.clearButton).performClick();
        assertEquals("[]", prefs("MyPreferences").getString("bazar_data", null));
        assertEquals(0, prefs("MyPreferences").getInt("totalSum", -1));
        assertEquals("0", text(R.id.totalView));
        assertEquals(0, rows().getChildCount());
    }

    @Test
    public void passesTheTotalToTheSummary() {
        show(6, null);
        add("Rice", "500");
        // The summary copy is not written at once; it appears only after the main looper advances
        // 500 ms.
        assertNull(prefs("MyPrefs").getString("total_marketing", null));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("500", prefs("MyPrefs").getString("total_marketing", null));
        a.findViewById(R.id.clearButton).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("0", prefs("MyPrefs").getString("total_marketing", null));
        ((ViewPager2) a.findViewById(R.id.pager)).setCurrentItem(7);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0", text(R.id.total_marketing));
    }
}

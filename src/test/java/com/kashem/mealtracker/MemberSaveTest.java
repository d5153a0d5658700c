/*
 * Checks that the save card copies each page's total, member name and bills into MyPrefs under the
 * page's keys from myKeys. Also checks auto-save: a confirmed toggle is saved about two seconds
 * later, a name edit is saved after a per-page delay that restarts on each edit, and total edits
 * alone save nothing.
 */
package com.kashem.mealtracker;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Save card → MyPrefs summary row, debounced auto-save, on all six screens. */
@RunWith(RobolectricTestRunner.class)
public class MemberSaveTest extends MemberScreens {

    @Test
    public void savesTheScreenToTheSummary() {
        quiet(-1);
        SharedPreferences my = prefs("MyPrefs");
        for (int p = 0; p < 6; p++) {
            fiveOn(p);
            // The bill key is "MEAL_BILL" plus the page suffix, e.g. "MEAL_BILL_3" on page 2.
            put(S[p][PREFS], "MEAL_BILL" + S[p][BILL], "1200");
            start(p);
            // MyPrefs is cleared after start, so only the click's writes are seen.
            my.edit().clear().commit();
            click(SAVE);
            String[] keys = myKeys(p);
            assertEquals("page " + p, "3.5", my.getString(keys[0], null));
            assertEquals("Rahim", my.getString(keys[1], null));
            assertEquals("1200", my.getString(keys[2], null));
            // Only page 1 writes the four other bills, as "0". The other pages leave those keys
            // absent.
            for (int k = 3; k < 7; k++) assertEquals("page " + p + " " + keys[k], p == 1 ? "0" : null, my.getString(keys[k], null));
        }
    }

    @Test
    public void autoSavesAfterEdits() {
        // The debounce delay in ms for each page's name edits.
        int[] delay = {200, 200, 200, 500, 500, 200};
        quiet(-1);
        SharedPreferences my = prefs("MyPrefs");
        for (int p = 0; p < 6; p++) {
            start(p);
            // Any saves queued during start-up run here, before MyPrefs is cleared.
            idle(3000);
            my.edit().clear().commit();
            AlertDialog asked = tap(0, BUTTON_POSITIVE);
            assertTotal("0.5");
            idle(1900);
            // 1900 ms after the toggle, nothing has been saved yet.
            assertNull("page " + p, my.getString(myKeys(p)[0], null));
            idle(200);
            // By 2100 ms, the new total 0.5 has been saved.
            assertEquals("page " + p, "0.5", my.getString(myKeys(p)[0], null));
            // The toggle's dialog is still the latest, so the auto-save opened no dialog of its
            // own.
            assertSame(asked, dlg());

            my.edit().clear().commit();
            TextView name = v(s[NAME]);
            name.setText("Ann");
            idle(delay[p] - 50);
            name.setText("Bob");
            // "Bob" came delay − 50 ms after "Ann", which restarts the timer. On page 3 that is
            // 450 ms then 450 ms more, and nothing is saved yet.
            idle(delay[p] - 50);
            assertNull("page " + p, my.getString(myKeys(p)[1], null));
            idle(100);
            // The save lands once the full delay has passed since "Bob", and only the last value
            // is kept.
            assertEquals("Bob", my.getString(myKeys(p)[1], null));

            my.edit().clear().commit();
            ((TextView) v(s[TOTAL])).setText("abc");
            ((TextView) v(s[TOTAL])).setText("0.0");
            idle(3000);
            // Setting the total view's text, even an invalid value then a valid one, triggers no
            // save within 3 s.
            assertTrue("page " + p, my.getAll().isEmpty());
            assertSame(asked, dlg());
        }
    }
}

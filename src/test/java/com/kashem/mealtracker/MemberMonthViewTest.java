/*
 * Runs each of the six member pages through MainActivity and checks three things: the header date
 * and day cards built for the current month, switch states and the half-count setting restored
 * into the total, and the scroll offset saved on pause and stop then reapplied on the next start.
 * quiet(-1) gives every page a member first, so no first-run dialog gets in the way.
 */
package com.kashem.mealtracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

/** Month view, restore, scroll position, on all six member screens. */
@RunWith(RobolectricTestRunner.class)
public class MemberMonthViewTest extends MemberScreens {

    @Test
    public void buildsTheMonthView() {
        Calendar c = Calendar.getInstance();
        // Calendar.MONTH counts from zero, so one is added. In a 30-day month, days is 30.
        int today = c.get(Calendar.DAY_OF_MONTH), month = c.get(Calendar.MONTH) + 1, days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        // The pattern must match the text the page puts in its header date view.
        String date = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault()).format(c.getTime());
        quiet(-1);
        for (int p = 0; p < 6; p++) {
            start(p);
            assertEquals("page " + p, date, col(DATE));
            for (int i = 1; i <= 31; i++) {
                // Cards past the month's length are GONE. In a 30-day month, only card31 is.
                assertEquals("page " + p + " card" + i, i <= days ? View.VISIBLE : View.GONE, v("card" + i).getVisibility());
                TextView label = v("date" + i);
                if (i <= days) {
                    // The label is month-day with no padding, e.g. "4-7" for the seventh of April.
                    assertEquals(month + "-" + i, label.getText().toString());
                    // Today's label is opaque red and every other label is opaque black.
                    assertEquals(i == today ? 0xFFFF0000 : 0xFF000000, label.getCurrentTextColor());
                }
            }
            if (p == 1) {
                // s[BILLS] holds space-separated view ids. Only page 1 is checked for bill views
                // that start at "0".
                for (String bill : s[BILLS].split(" ")) assertEquals("0", text(bill));
            }
        }
    }

    @Test
    public void restoresSwitchesAndTotal() {
        quiet(-1);
        for (int p = 0; p < 6; p++) {
            fiveOn(p);
            start(p);
            for (int i = 0; i < 93; i++) {
                // There are 93 switches, three groups of 31. fiveOn stored exactly Switch_0, 1, 2,
                // 31 and 32.
                assertEquals("page " + p + " Switch_" + i, Arrays.asList(0, 1, 2, 31, 32).contains(i), sw(i).isOn());
            }
            // Three mornings at half plus two lunches give 3 × 0.5 + 2 = 3.5.
            assertTotal("3.5");
            put(s[PREFS], "isHalfCount", false);
            start(p);
            // With isHalfCount false, mornings count in full: 3 + 2 = 5.0.
            assertTotal("5.0");
            put(s[PREFS], "isReset", true);
            start(p);
            for (int i = 0; i < 93; i++) assertFalse(sw(i).isOn());
            assertTotal("0.0");
            // The default of true means a missing key would fail too, so the page must have
            // written false after acting on the reset.
            assertFalse(st().getBoolean("isReset", true));
            start(p); // the reset holds on the next opening
            assertTotal("0.0");
        }
    }

    @Test
    public void keepsTheScrollPosition() {
        quiet(-1);
        for (int p = 0; p < 6; p++) {
            start(p);
            ScrollView scroll = v(s[SCROLL_VIEW]);
            scroll.scrollTo(0, 300);
            assertEquals(300, scroll.getScrollY());
            ctl.pause();
            // Pausing stores the current offset under the page's scroll key.
            assertEquals("page " + p, 300, st().getInt(s[SCROLL], -1));
            scroll.scrollTo(0, 310);
            ctl.stop();
            // Stopping stores it again, so the later 310 replaces 300.
            assertEquals("page " + p, 310, st().getInt(s[SCROLL], -1));
            start(p);
            assertEquals("page " + p, 310, ((ScrollView) v(s[SCROLL_VIEW])).getScrollY());
        }
    }
}

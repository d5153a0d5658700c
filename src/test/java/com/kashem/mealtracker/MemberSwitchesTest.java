/*
 * Drives the switches on every page. It covers the morning-count dialog, which switches between
 * half and full counting and saves isHalfCount; toggles that need a Yes and record when a switch
 * was turned on; turning off refused without a recorded on-time or after more than an hour; and,
 * when the page's SMS flag is set, an SMS view intent opened on each confirmed toggle. Page 3 is
 * rechecked for its mixed switch ids.
 */
package com.kashem.mealtracker;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Morning count, confirmed toggles, late turn-off refused, SMS on a toggle, on all six screens. */
@RunWith(RobolectricTestRunner.class)
public class MemberSwitchesTest extends MemberScreens {

    @Test
    public void setsTheMorningCount() {
        quiet(-1);
        for (int p = 0; p < 6; p++) {
            fiveOn(p);
            start(p);
            click(MORNING);
            AlertDialog d = dlg();
            assertEquals("Set the Morning Count", title(d));
            // No isHalfCount is stored yet, and the dialog opens with item 1, half count, checked.
            assertEquals(1, d.getListView().getCheckedItemPosition());
            pick(d, 1);
            // Picking an item applies it and saves isHalfCount at once, before OK is pressed.
            assertTotal("3.5");
            assertTrue(st().getBoolean("isHalfCount", true));
            pick(d, 0);
            assertTotal("5.0");
            assertFalse(st().getBoolean("isHalfCount", true));
            answer(d, BUTTON_POSITIVE);
            assertEquals("page " + p, "1 Count has been set for the Morning.", toast());
            click(MORNING);
            d = dlg();
            // Full count was saved, so reopening checks item 0.
            assertEquals(0, d.getListView().getCheckedItemPosition());
            pick(d, 1);
            assertTotal("3.5");
            assertTrue(st().getBoolean("isHalfCount", false));
            answer(d, BUTTON_POSITIVE);
            assertEquals("Half Count has been set for the Morning.", toast());
        }
        // Page 3 is left with only Switch_9, one morning: 0.5 at half and 1.0 at full.
        prefs(S[3][PREFS]).edit().clear().putBoolean(S[3][FIRST], false).putBoolean("Switch_9", true).commit();
        start(3);
        assertTotal("0.5");
        click(MORNING);
        pick(dlg(), 0);
        assertTotal("1.0");
    }

    @Test
    public void togglesASwitchWithConfirmation() {
        quiet(-1);
        for (int p = 0; p < 6; p++) {
            fiveOn(p);
            start(p);
            long before = System.currentTimeMillis();
            AlertDialog d = tap(3, BUTTON_POSITIVE);
            assertEquals("page " + p, s[TITLE], title(d));
            assertEquals("Do you want to turn on this switch?", msg(d));
            assertTrue(sw(3).isOn());
            // Turning on Switch_3, a morning, adds half: 3.5 + 0.5.
            assertTotal("4.0");
            assertTrue(st().getBoolean("Switch_3", false));
            // The turn-on time is stored in SwitchPrefs as epoch ms, so it must fall between
            // before and now.
            long at = prefs("SwitchPrefs").getLong("switch_time_3", 0);
            assertTrue(at >= before && at <= System.currentTimeMillis());
            d = tap(3, BUTTON_POSITIVE);
            assertEquals("Do you want to turn off this switch?", msg(d));
            assertFalse(sw(3).isOn());
            assertTotal("3.5");
            assertFalse(st().getBoolean("Switch_3", true));
            // Switch_64 is dinner on day 3 (61 + 3) and adds a full count: 3.5 + 1 = 4.5.
            tap(64, BUTTON_POSITIVE);
            assertTotal("4.5");
            assertTrue(st().getBoolean("Switch_64", false));
            tap(4, BUTTON_NEGATIVE);
            assertFalse(sw(4).isOn());
            tap(0, BUTTON_NEGATIVE);
            assertTrue(sw(0).isOn());
            assertTotal("4.5");
            // A declined turn-on writes no key at all.
            assertFalse(st().contains("Switch_4"));
            assertTrue(st().getBoolean("Switch_0", false));
        }
        start(3);
        assertTotal("4.5");
        // On page 3, day 10 morning is switch_10 and day 10 lunch is switch_10b, two distinct
        // views.
        assertNotSame(sw(9), sw(40));
        tap(40, BUTTON_POSITIVE);
        assertTrue(sw(40).isOn());
        assertFalse(sw(9).isOn());
        // The switches restored from page 3's saved state give 4.5, and the lunch adds 1.
        assertTotal("5.5");
    }

    @Test
    public void refusesTurningOffAfterAnHour() {
        quiet(-1);
        for (int p = 0; p < 6; p++) {
            put(S[p][PREFS], "Switch_3", true);
            // Pages 4 and 5 end the message with a space.
            String late = "❌ It's too late, this switch can no longer be turned off!" + (p >= 4 ? " " : "");
            // A null value makes put remove the time. The three cases are no time, two hours ago
            // and ten minutes ago.
            for (Long at : new Long[]{null, System.currentTimeMillis() - 7_200_000L, System.currentTimeMillis() - 600_000L}) {
                put("SwitchPrefs", "switch_time_3", at);
                start(p);
                tap(3, BUTTON_POSITIVE);
                // Turning off is refused with no recorded time or when the time is over an hour
                // old. Two hours ago is refused and ten minutes ago is allowed.
                boolean refused = at == null || at < System.currentTimeMillis() - 3_600_000L;
                if (refused) assertEquals("page " + p, late, toast());
                assertEquals(refused, sw(3).isOn());
                // A refused turn-off keeps one morning at half, 0.5.
                assertTotal(refused ? "0.5" : "0.0");
                assertEquals(refused, st().getBoolean("Switch_3", false));
            }
        }
    }

    @Test
    public void opensSmsOnAToggle() {
        String[] body = {"Your morning meal count has been recorded.", "Your lunch count has been recorded.",
            "Your dinner count has been recorded."};
        quiet(-1);
        for (int p = 0; p < 6; p++) {
            put(S[p][GMAIL], S[p][GMAIL_KEY], true);
            start(p);
            // These are day 5 morning, lunch (30 + 5) and dinner (61 + 5), then morning again as a
            // turn-off. The body is picked by i / 31: 4 → 0, 35 → 1, 66 → 2.
            for (int i : new int[]{4, 35, 66, 4}) {
                tap(i, BUTTON_POSITIVE);
                Intent sms = shadowOf(act).getNextStartedActivity();
                assertEquals("page " + p + " Switch_" + i, Intent.ACTION_VIEW, sms.getAction());
                // The number is the mobile that quiet stored.
                assertEquals("smsto:01711000000", sms.getDataString());
                assertEquals(body[i / 31], sms.getStringExtra("sms_body"));
            }
            ((TextView) v(s[MOBILE])).setText("");
            tap(5, BUTTON_POSITIVE);
            assertEquals("Please enter the recipient's mobile number!", toast());
            // With an empty mobile, a toast is shown and no intent is started.
            assertNull(shadowOf(act).getNextStartedActivity());
            put(S[p][GMAIL], S[p][GMAIL_KEY], false);
            start(p);
            tap(6, BUTTON_POSITIVE);
            assertTrue(sw(6).isOn());
            // Once the SMS flag is cleared and the page rebuilt, the toggle still works but opens
            // nothing.
            assertNull(shadowOf(act).getNextStartedActivity());
        }
    }
}

/*
 * Runs the member dialogs on each of six screens, numbered 0 to 5: the first-run dialog that asks
 * for a name and mobile number, editing that member, entering five kinds of bills from the
 * right-hand menu, and the SMS on/off setting. Each check saves a value, then starts the screen
 * again to see that the value was kept.
 */
package com.kashem.mealtracker;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.text.InputType;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** First-run member dialog, edit member, bills through the right menu, SMS setting, on all six screens. */
@RunWith(RobolectricTestRunner.class)
public class MemberDialogsTest extends MemberScreens {

    @Test
    public void firstRunAsksForTheMember() {
        for (int p = 0; p < 6; p++) {
            quiet(p);
            start(p);
            AlertDialog d = dlg();
            assertEquals("page " + p, "Enter your information.", prompt(d));
            // The first-run dialog cannot be cancelled, so a member must be entered before it
            // closes.
            assertFalse(shadowOf(d).isCancelable());
            assertEquals("OK", d.getButton(BUTTON_POSITIVE).getText().toString());
            answer(d, BUTTON_POSITIVE);
            // An empty name keeps the dialog open; screen 4 reports it by toast, the others as an
            // error on the name field.
            if (p == 4) assertEquals("Please enter your name.!", toast());
            else assertEquals("Name is required!", String.valueOf(input(d, 0).getError()));
            assertTrue(d.isShowing());
            input(d, 0).setText("Rahim");
            input(d, 1).setText("01711000000");
            answer(d, BUTTON_POSITIVE);
            assertFalse(d.isShowing());
            assertEquals("Rahim", col(NAME));
            assertEquals("01711000000", col(MOBILE));
            assertEquals("Rahim", st().getString(s[NAME_KEY], null));
            assertEquals("01711000000", st().getString(s[MOBILE_KEY], null));
            // Saving also clears the first-run flag.
            assertFalse(st().getBoolean(s[FIRST], true));
            start(p);
            // No new dialog appears on the second start: the latest dialog is still the one closed
            // above, and the saved member is shown.
            assertSame(d, dlg());
            assertEquals("Rahim", col(NAME));
            assertEquals("01711000000", col(MOBILE));
        }
    }

    @Test
    public void editsTheMember() {
        quiet(-1);
        for (int p = 0; p < 6; p++) {
            start(p);
            click(EDIT);
            AlertDialog d = dlg();
            assertEquals("page " + p, "Edit Information", title(d));
            // The edit dialog opens with the member saved earlier.
            assertEquals("Rahim", input(d, 0).getText().toString());
            assertEquals("01711000000", input(d, 1).getText().toString());
            // Both buttons use opaque black text, ARGB 0xFF000000.
            assertEquals(0xFF000000, d.getButton(BUTTON_POSITIVE).getCurrentTextColor());
            assertEquals(0xFF000000, d.getButton(BUTTON_NEGATIVE).getCurrentTextColor());
            // A name of only a space counts as blank and keeps the dialog open.
            input(d, 0).setText(" ");
            answer(d, BUTTON_POSITIVE);
            assertEquals("Name cannot be left blank!", String.valueOf(input(d, 0).getError()));
            assertTrue(d.isShowing());
            input(d, 0).setText("Karim");
            input(d, 1).setText("01999999999");
            answer(d, BUTTON_POSITIVE);
            assertFalse(d.isShowing());
            assertEquals("Karim", col(NAME));
            assertEquals("01999999999", col(MOBILE));
            assertEquals("Karim", st().getString(s[NAME_KEY], null));
            assertEquals("01999999999", st().getString(s[MOBILE_KEY], null));
            assertFalse(st().getBoolean(s[FIRST], true));
            start(p);
            assertEquals("Karim", col(NAME));
            assertEquals("01999999999", col(MOBILE));
            click(EDIT);
            input(dlg(), 0).setText("Zed");
            // Cancelling drops the typed name: the stored and shown name stay Karim.
            answer(dlg(), BUTTON_NEGATIVE);
            assertEquals("Karim", st().getString(s[NAME_KEY], null));
            assertEquals("Karim", col(NAME));
        }
    }

    @Test
    public void entersBillsThroughTheRightMenu() {
        String[] titles = {"Please enter your Meal Bill.", "write your Chef's Bill.", "write your Electricity Bill.",
            "write your WiFi Bill", "write your House Rent."};
        String[] keys = {"MEAL_BILL", "CHEF_BILL", "ELEC_BILL", "WIFI_BILL", "HOUSE_BILL"};
        quiet(-1);
        for (int p = 0; p < 6; p++) {
            start(p);
            // views[o - 1] names the view that shows bill option o.
            String[] views = s[BILLS].split(" ");
            for (int n = 1; n <= 6; n++) {
                // Six rounds over five options: odd rounds click TextView<o> and even ones
                // imageView<o>, giving TextView1, imageView2, TextView3, imageView4, TextView5
                // and, in round 6, imageView5, so both of option 5's views are tried.
                int o = n == 6 ? 5 : n;
                click(MENU);
                Dialog menu = ShadowDialog.getLatestDialog();
                menu.findViewById(act.getResources().getIdentifier((n % 2 == 0 ? "imageView" : "TextView") + o, "id",
                        act.getPackageName())).performClick();
                idle(0);
                assertFalse(menu.isShowing());
                assertEquals("Option " + o + " Selected!", toast());
                AlertDialog d = dlg();
                // On screen 1 the meal bill prompt is empty; every other screen and option shows
                // the title for that option.
                assertEquals("page " + p + " option " + o, p == 1 && o == 1 ? "" : titles[o - 1], prompt(d));
                EditText in = input(d, 0);
                assertEquals(InputType.TYPE_CLASS_NUMBER, in.getInputType());
                // Round 6 finds 1250, the value round 5 saved for option 5; screen 1 starts the
                // other fields at 0, the other screens empty.
                assertEquals(n == 6 ? "1250" : p == 1 ? "0" : "", in.getText().toString());
                // Spaces around the number are trimmed before saving, and in round 6 an empty
                // entry keeps the saved 1250.
                in.setText(n == 6 ? "" : " 12" + o + "0 ");
                answer(d, BUTTON_POSITIVE);
                assertEquals("12" + o + "0", st().getString(keys[o - 1] + s[BILL], null));
                assertEquals("12" + o + "0", text(views[o - 1]));
            }
            // After a restart every option still shows its saved value.
            start(p);
            for (int o = 1; o <= 5; o++) assertEquals("12" + o + "0", text(views[o - 1]));
        }
    }

    @Test
    public void turnsSmsOnAndOff() {
        quiet(-1);
        for (int p = 0; p < 6; p++) {
            start(p);
            click(SMS);
            AlertDialog d = dlg();
            assertEquals("Select SMS Settings", title(d));
            assertEquals("SMS ON", d.getListView().getAdapter().getItem(0).toString());
            assertEquals("SMS OFF", d.getListView().getAdapter().getItem(1).toString());
            // OFF, item 1, is checked at first.
            assertEquals(1, d.getListView().getCheckedItemPosition());
            pick(d, 0);
            // The choice is saved as soon as an item is picked, before OK is pressed.
            assertTrue("page " + p, prefs(s[GMAIL]).getBoolean(s[GMAIL_KEY], false));
            answer(d, BUTTON_POSITIVE);
            assertEquals("SMS has been turned ON", toast());
            start(p);
            click(SMS);
            d = dlg();
            // After a restart the dialog shows ON as checked.
            assertEquals(0, d.getListView().getCheckedItemPosition());
            pick(d, 1);
            assertFalse(prefs(s[GMAIL]).getBoolean(s[GMAIL_KEY], true));
            answer(d, BUTTON_POSITIVE);
            assertEquals("SMS has been turned OFF", toast());
        }
    }
}

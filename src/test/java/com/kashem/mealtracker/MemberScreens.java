package com.kashem.mealtracker;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.github.angads25.toggle.widget.LabeledSwitch;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Shared driver for the member-screen tests: the six pages as MainActivity hosts them (no tests here). */
abstract class MemberScreens {
    /** Per page 0-5: state prefs, views of codes 0-5 (edit, menu, menu tag, SMS, save, morning, turn-off),
     *  name, mobile, total, header date, member keys, first-run flag, bill key suffix, SMS flag file/key,
     *  scroll key, switch dialog title, scroll view, bill views (meal chef elec wifi house). */
    static final String[][] S = {
        {"SwitchStates1", "editImage", "resetImage", "RightMenuDialogFragment1", "menuImage", "billCard", "morning_card", "dinner_card",
            "name_text3", "Mobile_text", "total_Text", "dateText", "MemberName", "MemberMobile", "isFirstTime1", "_1",
            "GmailPreferences1", "gmailStatus1", "scroll_position1", "Confirm", "scrollView2",
            "display_TextView chefsTex_tView elecText_View wifiText_View houseText_View"},
        {"SwitchStates", "edit_icon", "menu", "RightMenuDialogFragment", "sms_", "morii", "morning_card", "evening_1_card",
            "nameTextView", "contactTextView", "total_", "datetime", "MemberName", "MemberMobile", "isFirstTime", "",
            "GmailPreferences", "gmailStatus", "scroll_position", "নিশ্চিত করুন", "scrollView",
            "display_TextView chefsTex_tView elecText_View wifiText_View houseText_View"},
        {"SwitchStates3", "editButton", "threeButton", "RightMenuDialogFragment3", "SMSButton", "save", "morningCard", "reset",
            "name", "mobile", "totalMealCount", "date", "MemberName3", "MemberMobile3", "isFirstTime3", "_3",
            "GmailPreferences3", "gmailStatus3", "scroll_position3", "নিশ্চিত করুন", "scrollView",
            "breakfast lunch dinner night saved"},
        {"SwitchStates4", "editButton", "menuButton", "RightMenuDialogFragment3", "smsButton", "save_card", "morning_count_card", "turn_off_card",
            "memberNameText", "memberMobileText", "totalText", "dateText", "MemberName4", "MemberMobile4", "isFirstTime4", "_4",
            "GmailPreferences4", "gmailStatus4", "scroll_position4", "Confirm", "scrollView",
            "mealbillText chefBillText electricityBillText wifiBillText houseRentText"},
        {"SwitchStates5", "edit_menu_item", "smsImageLogo", "RightMenuDialogFragment3", "menu_Image", "saveCard", "morningCard", "lunchCard",
            "memberName", "memberMobile", "date46", "dateText", "MemberName5", "MemberMobile5", "isFirstTime5", "_5",
            "GmailPreferences5", "gmailStatus5", "scroll_position4", "Confirm", "scroll4",
            "mealBillText chefBillText electricityBillText wifiBillText houseRentText"},
        {"MyAppPreferences", "contactImage", "gmailImage", "RightMenuDialogFragment3", "profileImage", "mealCard", "morningCard", "houseCard",
            "name", "mobile", "total_", "date", "MemberName6", "MemberMobile6", "isFirstTime6", "_6",
            "GmailPreferences6", "gmailStatus6", "scroll_position6", "Confirm", "scrollView",
            "display_TextView chefsTex_tView elecText_View wifiText_View houseText_View"}};
    /**
     * Column indices into each row of S.
     */
    static final int PREFS = 0, EDIT = 1, MENU = 2, TAG = 3, SMS = 4, SAVE = 5, MORNING = 6, OFF = 7, NAME = 8, MOBILE = 9,
            TOTAL = 10, DATE = 11, NAME_KEY = 12, MOBILE_KEY = 13, FIRST = 14, BILL = 15, GMAIL = 16, GMAIL_KEY = 17,
            SCROLL = 18, TITLE = 19, SCROLL_VIEW = 20, BILLS = 21;
    /** MealTrackerFragment's mealSwitch numbers for day 1..31 of each group. */
    static final int[][] TRACKER = {
        {1, 3, 6, 9, 10, 11, 12, 13, 14, 2, 4, 5, 7, 8, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31},
        {32, 43, 54, 57, 58, 59, 60, 61, 62, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 44, 45, 46, 47, 48, 49, 50, 51, 52, 53, 55, 56},
        {70, 81, 92, 95, 96, 97, 98, 99, 100, 71, 72, 73, 74, 75, 76, 77, 78, 79, 80, 82, 83, 84, 85, 86, 87, 88, 89, 90, 91, 93, 94}};

    ActivityController<MainActivity> ctl;
    MainActivity act;
    int page;
    String[] s;

    /** Starts MainActivity and shows page p (a new activity each call: a rebuild). */
    void start(int p) {
        // page and s are set first because every helper reads them.
        page = p;
        s = S[p];
        // setup takes the activity through create, start and resume to visible.
        ctl = Robolectric.buildActivity(MainActivity.class).setup();
        act = ctl.get();
        ((ViewPager2) act.findViewById(R.id.pager)).setCurrentItem(p);
        // Runs tasks due within 50 ms so the chosen page is shown before the test reads it.
        idle(50);
    }

    /** Runs the main looper's due tasks; ms > 0 first moves its clock on by ms (idleFor(0) would too, by frames). */
    static void idle(long ms) {
        // ms == 0 runs only tasks already due, without moving the clock.
        if (ms == 0) shadowOf(getMainLooper()).idle();
        else shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @SuppressWarnings("unchecked")
    <T extends View> T v(String name) {
        int id = act.getResources().getIdentifier(name, "id", act.getPackageName());
        // Ids are looked up only inside the pager.
        return (T) act.findViewById(R.id.pager).findViewById(id);
    }

    String text(String name) {
        return ((TextView) v(name)).getText().toString();
    }

    String col(int c) {
        return text(s[c]);
    }

    void click(int c) {
        v(s[c]).performClick();
        // Runs due tasks so the resulting dialog or toast exists before the caller looks for it.
        idle(0);
    }

    /** Switch_i of the shown page: i = day-1 (morning), 30+day (lunch), 61+day (dinner). */
    LabeledSwitch sw(int i) {
        // i = 0..92: g is the group (morning, lunch, dinner) and d the day. E.g. i = 31 is lunch
        // day 1 and i = 62 is dinner day 1.
        int g = i / 31, d = i % 31 + 1;
        String name;
        if (page == 2) name = new String[]{"msSwitch", "mlSwitch", "mSwitch"}[g] + d;
        else if (page == 3) name = g == 0 ? String.format("switch_%02d", d) : g == 1 ? "switch_" + d + (d > 9 ? "b" : "")
                : String.format("switch_%02d_2nd", d);
        else if (page == 4) name = "mealSwitch" + TRACKER[g][d - 1];
        else name = new String[]{"calMorning", "calLunch", "calDinner"}[g] + d;
        return v(name);
    }

    /** Taps switch i and answers its confirmation with button (BUTTON_POSITIVE Yes, BUTTON_NEGATIVE No). */
    AlertDialog tap(int i, int button) {
        sw(i).performClick();
        idle(0);
        AlertDialog d = dlg();
        answer(d, button);
        return d;
    }

    static SharedPreferences prefs(String file) {
        // Mode 0 is MODE_PRIVATE.
        return RuntimeEnvironment.getApplication().getSharedPreferences(file, 0);
    }

    SharedPreferences st() {
        return prefs(s[PREFS]);
    }

    static void put(String file, Object... kv) {
        SharedPreferences.Editor e = prefs(file).edit();
        // kv holds key, value pairs. Boolean, Long and String are stored and null removes the key.
        // Any other value type throws ClassCastException, and an odd length throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < kv.length; i += 2) {
            Object o = kv[i + 1];
            if (o instanceof Boolean) e.putBoolean((String) kv[i], (Boolean) o);
            else if (o instanceof Long) e.putLong((String) kv[i], (Long) o);
            else if (o == null) e.remove((String) kv[i]);
            else e.putString((String) kv[i], (String) o);
        }
        // commit writes synchronously, so the next read already sees the values.
        e.commit();
    }

    /** Every screen but `except` gets a member (Rahim / 01711000000), so no first-run dialog shows; `except` starts empty. */
    static void quiet(int except) {
        for (int p = 0; p < 6; p++) {
            // Clearing also removes the FIRST flag, so this page shows its first-run dialog.
            if (p == except) prefs(S[p][PREFS]).edit().clear().commit();
            else put(S[p][PREFS], S[p][FIRST], false, S[p][NAME_KEY], "Rahim", S[p][MOBILE_KEY], "01711000000");
        }
    }

    /** Switch_0, 1, 2 (mornings), 31, 32 (lunches) on: total 3.5 in half mode. */
    void fiveOn(int p) {
        put(S[p][PREFS], "Switch_0", true, "Switch_1", true, "Switch_2", true, "Switch_31", true, "Switch_32", true);
    }

    /** The seven MyPrefs keys (total, name, meal, chef, elec, wifi, house) page p saves to. */
    static String[] myKeys(int p) {
        // Suffix r is "1" on page 0, empty on page 1, and p + 1 otherwise. E.g. page 3 gives
        // saved_text401, name_text402, display_TextView4.
        String r = p == 0 ? "1" : p == 1 ? "" : String.valueOf(p + 1);
        return new String[]{p == 0 ? "saved_text101" : p == 1 ? "saved_text" : "saved_text" + r + "01",
            p == 0 ? "name_text102" : p == 1 ? "name_text3" : "name_text" + r + "02",
            "display_TextView" + r, "chefsTex_tView" + r, "elecText_View" + r, "wifiText_View" + r, "houseText_View" + r};
    }

    static AlertDialog dlg() {
        // This is the latest dialog ever shown, possibly an older one. Tests use assertSame to
        // prove that no new dialog opened.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static void answer(AlertDialog d, int button) {
        d.getButton(button).performClick();
        idle(0);
    }

    static String title(AlertDialog d) {
        CharSequence t = shadowOf(d).getTitle();
        // An absent title reads as "", so untitled dialogs compare equal to "".
        return t == null ? "" : t.toString();
    }

    static String msg(AlertDialog d) {
        CharSequence t = shadowOf(d).getMessage();
        return t == null ? "" : t.toString();
    }

    /** MealCalendarFragment (page 5) shows its prompts as the message, the others as the title. */
    String prompt(AlertDialog d) {
        return page == 5 ? msg(d) : title(d);
    }

    /** Input k of the dialog's own view (an EditText, or a layout of two). */
    static EditText input(AlertDialog d, int k) {
        View view = shadowOf(d).getView();
        // A bare EditText is returned for every k. Otherwise the result is child k of the layout.
        return (EditText) (view instanceof EditText ? view : ((ViewGroup) view).getChildAt(k));
    }

    static void pick(AlertDialog d, int item) {
        ListView list = d.getListView();
        // getChildAt indexes rows currently laid out, which covers both items of the short SMS
        // list.
        list.performItemClick(list.getChildAt(item), item, list.getItemIdAtPosition(item));
        idle(0);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    void assertTotal(String want) {
        assertEquals("page " + page, want, col(TOTAL));
    }
}

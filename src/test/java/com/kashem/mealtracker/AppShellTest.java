/*
 * Drives MainActivity under Robolectric: an eight-page ViewPager2 whose first page shows today's
 * date, an ad button that logs a showAd call, and a privacy link that leads through Privacy2 to
 * Privacy. Robolectric only records started activities, so the privacy test reads each started
 * intent and builds the next activity from it.
 */
package com.kashem.mealtracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import app.billing.*;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Start, ad, privacy policy. */
@RunWith(RobolectricTestRunner.class)
public class AppShellTest {

    @Test
    public void startsWithEightPagesAndShowsTheChosenOne() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(8, a.fragmentCount);
        // A separate adapter over the same activity maps positions 0 to 7 to the fragment classes
        // in this order.
        MainPagerAdapter adapter = new MainPagerAdapter(a, a);
        assertEquals(8, adapter.getItemCount());
        Class<?>[] pages = {CalendarFragment2.class, CalendarFragment.class, MealCountFragment.class, BillFragment.class,
                MealTrackerFragment.class, MealCalendarFragment.class, BillListFragment.class, MealSummaryFragment.class};
        for (int i = 0; i < 8; i++) {
            assertEquals(pages[i], adapter.createFragment(i).getClass());
        }
        // Uses the default locale and the dd MMMM yyyy pattern the first page must display.
        String today = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault()).format(new Date());
        assertEquals(today, ((TextView) a.findViewById(R.id.dateText)).getText().toString());
        ViewPager2 pager = a.findViewById(R.id.pager);
        pager.setCurrentItem(7);
        // idle() runs the queued page change and fragment work so the new page's views exist
        // before findViewById.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(7, pager.getCurrentItem());
        assertNotNull(a.findViewById(R.id.averageRate));
        // Once page 7 is current the first page's date view is no longer in the view tree; moving
        // to 6 likewise drops page 7's average-rate view.
        assertNull(a.findViewById(R.id.dateText));
        pager.setCurrentItem(6);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(a.findViewById(R.id.totalView));
        assertNull(a.findViewById(R.id.averageRate));
    }

    @Test
    public void adButtonShowsAnAd() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drops the logs written during setup so the count covers only the click.
        ShadowLog.clear();
        a.findViewById(R.id.showAd).performClick();
        // Exactly one log message containing showAd must follow one click.
        assertEquals(1, ShadowLog.getLogs().stream().filter(l -> l.msg.contains("showAd")).count());
    }

    @Test
    public void privacyLinkOpensThePolicy() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        a.findViewById(R.id.openPrivacy).performClick();
        // Robolectric records this intent without launching the activity.
        Intent toPrivacy2 = shadowOf(a).getNextStartedActivity();
        assertEquals(Privacy2.class.getName(), toPrivacy2.getComponent().getClassName());
        Privacy2 p2 = Robolectric.buildActivity(Privacy2.class, toPrivacy2).setup().get();
        p2.findViewById(R.id.privacyLink).performClick();
        Intent toPrivacy = shadowOf(p2).getNextStartedActivity();
        assertEquals(Privacy.class.getName(), toPrivacy.getComponent().getClassName());
        Privacy p = Robolectric.buildActivity(Privacy.class, toPrivacy).setup().get();
        // Privacy fills its text view from the privacy_text string resource.
        assertEquals(p.getString(R.string.privacy_text), ((TextView) p.findViewById(R.id.privacyText)).getText().toString());
    }
}

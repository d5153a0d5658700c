/*
 * Checks the monthly summary on MainActivity's page 7 and in the Details activity. summary()
 * replaces the MyPrefs file with the given string pairs before building the activity, so each case
 * starts only from its own values. Costs come from total marketing divided by total meals, and
 * groups without data are hidden. The submit button and Details' auto_click path save a PDF
 * through MediaStore and record it in the pdf_files table that pdfRows reads.
 */
package com.kashem.mealtracker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import app.billing.PdfDatabaseHelper;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The monthly summary (pager page 7 and Details). */
@RunWith(RobolectricTestRunner.class)
public class MealSummaryTest {

    /**
     * Pairs run key, value, key, value; clear() and commit() drop earlier keys before the activity
     * reads them.
     */
    private static MainActivity summary(String... keyValues) {
        SharedPreferences.Editor e = RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", 0).edit().clear();
        for (int i = 0; i < keyValues.length; i += 2) {
            e.putString(keyValues[i], keyValues[i + 1]);
        }
        e.commit();
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager2) a.findViewById(R.id.pager)).setCurrentItem(7);
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Lists every pdf_files row as file path and file name joined by a bar, in cursor order.
     */
    private static String[] pdfRows(Activity a) {
        try (Cursor c = new PdfDatabaseHelper((FragmentActivity) a).getReadableDatabase()
                .rawQuery("SELECT file_path, file_name FROM pdf_files", null)) {
            String[] rows = new String[c.getCount()];
            for (int i = 0; c.moveToNext(); i++) {
                rows[i] = c.getString(0) + " | " + c.getString(1);
            }
            return rows;
        }
    }

    /**
     * The name the app is expected to give today's PDF, dated in the default locale.
     */
    private static String todayPdf() {
        return "Summary_" + new SimpleDateFormat("dd MMMM yyyy").format(new Date()) + ".pdf";
    }

    @Test
    public void computesTheMonthlySummary() {
        MainActivity a = summary("total_marketing", "1000",
                "saved_text101", "30", "name_text102", "Rahim", "display_TextView1", "250", "chefsTex_tView1", "100",
                "elecText_View1", "50", "wifiText_View1", "20", "houseText_View1", "500",
                "saved_text", "20", "name_text3", "Karim", "display_TextView", "200", "chefsTex_tView", "100",
                "elecText_View", "50", "wifiText_View", "20", "houseText_View", "500", "elecText_View3", "60");
        assertEquals(new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(new Date()), text(a, R.id.monthTitle));
        assertEquals("1000", text(a, R.id.total_marketing));
        // Meals 30 + 20 = 50 fill saved_totalView, and the rate is 1000 / 50 = 20.00.
        assertEquals("50.0", text(a, R.id.saved_totalView));
        assertEquals("20.00", text(a, R.id.averageRate));
        // Group 1: 30 meals × 20 = 600, less the 250 under display_TextView1 leaves 350, and 600
        // plus chef 100, electricity 50, WiFi 20 and rent 500 gives 1270. Group 2: 20 × 20 = 400,
        // less 200 leaves 200, and 400 + 670 = 1070.
        int[] ids = {R.id.wifiViewes, R.id.Subtotal2, R.id.availablePay1, R.id.group1total,
                R.id.wifiViewesCost, R.id.Subtotal2cost, R.id.availablePay2, R.id.group2total, R.id.disl_elec3, R.id.nameView_3};
        String[] want = {"600.00", "600.00", "350.00", "1270.00", "400.00", "400.00", "200.00", "1070.00", "60", "No Data Found"};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(want[i], text(a, ids[i]));
        }
        // Groups 3 to 6 have no values: cost 0.00, status Paid and an empty total.
        int[][] rows = {{R.id.wifiViewesCost3, R.id.availablePay3, R.id.group3total}, {R.id.wifiViewesCost4, R.id.availablePay4, R.id.group4total},
                {R.id.wifiViewesCost5, R.id.availablePay5, R.id.group5total}, {R.id.wifiViewesCost6, R.id.availablePay6, R.id.group6total}};
        for (int[] row : rows) {
            assertEquals("0.00", text(a, row[0]));
            assertEquals("Paid", text(a, row[1]));
            assertEquals("", text(a, row[2]));
        }
        // With no meals stored the rate shows 0.00.
        assertEquals("0.00", text(summary(), R.id.averageRate));
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY); // a comma decimal separator
        try {
            // Under a comma locale the meal costs keep a dot while the group total uses a comma;
            // without display_TextView1 the group 1 total stays 1270, since that total adds the
            // meal cost and bills without subtracting it.
            a = summary("total_marketing", "1000", "saved_text101", "30", "name_text102", "Rahim", "chefsTex_tView1", "100",
                    "elecText_View1", "50", "wifiText_View1", "20", "houseText_View1", "500", "saved_text", "20");
            assertEquals("600.00", text(a, R.id.wifiViewes));
            assertEquals("400.00", text(a, R.id.wifiViewesCost));
            assertEquals("1270,00", text(a, R.id.group1total));
        } finally {
            // Restores the default locale even when an assertion fails, so later tests format as
            // before.
            Locale.setDefault(locale);
        }
    }

    @Test
    public void hidesMembersWithoutData() {
        // Only group 2 has a meal count and name, so its block and name show while every other
        // group's block and display row are gone.
        MainActivity a = summary("saved_text", "20", "name_text3", "Karim");
        assertEquals(View.VISIBLE, a.findViewById(R.id.summaryGroup2).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.nameView_group2).getVisibility());
        int[] gone = {R.id.summaryGroup1, R.id.nameView_group1, R.id.summaryGroup3, R.id.summaryGroup4, R.id.summaryGroup5,
                R.id.summaryGroup6, R.id.group3DisplayRow, R.id.group4DisplayRow, R.id.group5DisplayRow, R.id.group6DisplayRow};
        for (int id : gone) {
            assertEquals(View.GONE, a.findViewById(id).getVisibility());
        }
        // A zero meal count with a name hides that group's summary block but keeps its display
        // row, for groups 3 and 6 alike.
        a = summary("saved_text301", "0", "name_text302", "Ali", "saved_text601", "0", "name_text602", "Zaman");
        assertEquals(View.GONE, a.findViewById(R.id.summaryGroup3).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.group3DisplayRow).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.summaryGroup6).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.group6DisplayRow).getVisibility());
    }

    @Test
    public void submitKeepsTheSummaryAsPdf() throws Exception {
        // A fresh provider for the media authority; its item ids start at 1.
        MediaStoreProvider.register();
        MainActivity a = summary("saved_text", "20", "name_text3", "Karim");
        assertEquals("Summary", text(a, R.id.shareTxt));
        a.findViewById(R.id.submitButton).performClick();
        // Submit inserts one MediaStore item, writes the PDF through it and records the item's URI
        // with the dated file name.
        assertEquals("content://media/external/file/1 | " + todayPdf(), String.join(",", pdfRows(a)));
        byte[] pdf = Files.readAllBytes(new File("target/media", todayPdf()).toPath());
        // The written bytes start with the PDF header.
        assertEquals("%PDF", new String(pdf, 0, 4, "ISO-8859-1"));
        // Registering again replaces the provider for the authority, with ids back at 1 and every
        // write failing.
        MediaStoreProvider failing = MediaStoreProvider.register();
        failing.failWrites = true;
        a.findViewById(R.id.submitButton).performClick();
        // A failed write adds no row, and the item just inserted is deleted again.
        assertEquals(1, pdfRows(a).length);
        assertEquals("[content://media/external/file/1]", failing.deleted.toString());
    }

    @Test
    public void detailsSavesThePdfOnlyWithAutoClick() {
        MediaStoreProvider.register();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Details.class).putExtra("auto_click", true);
        Details d = Robolectric.buildActivity(Details.class, intent).setup().get();
        assertEquals(new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(new Date()), text(d, R.id.monthTitle));
        assertEquals(0, pdfRows(d).length);
        // Nothing is saved right after setup; the save runs once the main looper has advanced 1000
        // ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals("content://media/external/file/1 | " + todayPdf(), String.join(",", pdfRows(d)));
        // Without auto_click nothing is saved even after two seconds; the single row is the
        // earlier save, as both activities read the same database.
        Details plain = Robolectric.buildActivity(Details.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, pdfRows(plain).length);
    }
}

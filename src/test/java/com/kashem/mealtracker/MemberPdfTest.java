/*
 * Checks the turn-off card on every page. Its confirmation dialog cannot be cancelled, No leaves
 * the switches alone, and Yes writes a PDF through MediaStoreProvider, records it in pdf_files,
 * clears all 93 switches and zeroes the total. A write failure must keep the month intact, and the
 * activities started after a successful turn-off are checked. The pdf_files rows are not cleared
 * between pages, so counts grow by one per page across a loop.
 */
package com.kashem.mealtracker;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.billing.PdfDatabaseHelper;

/** Turn everything off and keep a PDF (all six screens), CalendarFragment2 then opens the list and the summary. */
@RunWith(RobolectricTestRunner.class)
public class MemberPdfTest extends MemberScreens {

    /**
     * Registered before each test. Tests set failWrites on it and read its deleted list.
     */
    MediaStoreProvider media;

    @Before
    public void media() {
        media = MediaStoreProvider.register();
        quiet(-1);
    }

    /** pdf_files rows as {file_path, file_name}, in insert order. */
    List<String[]> rows() {
        List<String[]> rows = new ArrayList<>();
        // Both cursor and helper are closed by try-with-resources. ORDER BY id keeps insert order,
        // so rows.get(p) is the PDF from page p.
        try (PdfDatabaseHelper helper = new PdfDatabaseHelper(act);
             Cursor c = helper.getReadableDatabase().rawQuery("SELECT file_path, file_name FROM pdf_files ORDER BY id", null)) {
            while (c.moveToNext()) rows.add(new String[]{c.getString(0), c.getString(1)});
        }
        return rows;
    }

    @Test
    public void turnsEverythingOffAndKeepsAPdf() throws Exception {
        String today = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault()).format(new Date());
        for (int p = 0; p < 6; p++) {
            fiveOn(p);
            start(p);
            click(OFF);
            AlertDialog d = dlg();
            assertEquals("page " + p, "Confirm", title(d));
            assertEquals("Do you really want to turn it off?", msg(d));
            assertFalse(shadowOf(d).isCancelable());
            answer(d, BUTTON_NEGATIVE);
            assertTrue(sw(0).isOn());
            assertTotal("3.5");
            // Before Yes, the table holds only the p PDFs written by earlier pages.
            assertEquals(p, rows().size());
            click(OFF);
            answer(dlg(), BUTTON_POSITIVE);
            List<String[]> rows = rows();
            assertEquals("page " + p, p + 1, rows.size());
            // The name is the member name, an underscore and today's date, e.g. "Rahim_05 March
            // 2024.pdf".
            assertEquals("Rahim_" + today + ".pdf", rows.get(p)[1]);
            assertTrue(rows.get(p)[0], rows.get(p)[0].matches("content://media/external/file/\\d+"));
            // The provider's file is read back from target/media. ISO_8859_1 maps each byte to one
            // char, so binary PDF content survives the string conversion.
            String pdf = new String(Files.readAllBytes(Paths.get("target/media", rows.get(p)[1])), StandardCharsets.ISO_8859_1);
            assertTrue(pdf.startsWith("%PDF"));
            // A single page is expected. ShadowPdfDocument writes the count followed by a space.
            assertTrue(pdf.contains("/Count 1 "));
            for (int i = 0; i < 93; i++) {
                assertFalse(sw(i).isOn());
                // The default of true means a key the page never wrote would fail.
                assertFalse(st().getBoolean("Switch_" + i, true));
            }
            assertTotal("0.0");
            assertEquals("All switches have been turned off.", toast());
        }
    }

    @Test
    public void keepsTheMonthWhenThePdfCannotBeWritten() {
        // Every write through the provider now fails.
        media.failWrites = true;
        for (int p = 0; p < 6; p++) {
            fiveOn(p);
            start(p);
            click(OFF);
            answer(dlg(), BUTTON_POSITIVE);
            assertEquals("page " + p, 0, rows().size());
            // Each failed save leads to one delete on the provider, so the list grows to p + 1
            // over the loop.
            assertEquals(p + 1, media.deleted.size());
            assertTrue(sw(0).isOn());
            assertTrue(st().getBoolean("Switch_0", false));
            assertTotal("3.5");
            assertEquals("Failed to save the PDF.", toast());
        }
    }

    @Test
    public void calendarFragment2OpensTheListAndTheSummary() {
        fiveOn(0);
        start(0);
        click(OFF);
        answer(dlg(), BUTTON_POSITIVE);
        Intent details = shadowOf(act).getNextStartedActivity(); // the latest start comes first
        assertEquals(Details.class.getName(), details.getComponent().getClassName());
        // Details is opened with auto_click set.
        assertTrue(details.getBooleanExtra("auto_click", false));
        // PdfListActivity was started before Details, so it is popped second.
        assertEquals(PdfListActivity.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
    }
}

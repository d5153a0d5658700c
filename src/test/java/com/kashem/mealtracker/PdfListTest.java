/*
 * Checks the PDF list screen with one pdf_files row inserted before creation. It checks that the
 * row shows its file name, that tapping the title starts a view intent for the stored content URI
 * with PDF type and a read grant, and that the delete icon removes the row, empties the adapter
 * and shows a toast.
 */
package com.kashem.mealtracker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.DatabaseUtils;
import android.widget.ListView;
import android.widget.TextView;

import app.billing.PdfDatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The list of saved PDFs. */
@RunWith(RobolectricTestRunner.class)
public class PdfListTest {
    private static final String PATH = "content://media/external/file/1";
    private PdfListActivity a;
    private ListView list;

    private void open() {
        ActivityController<PdfListActivity> c = Robolectric.buildActivity(PdfListActivity.class);
        // The row goes in before setup, so the list is filled from it during creation. c.get()
        // supplies a context before any lifecycle step.
        new PdfDatabaseHelper(c.get()).insertPdf(PATH, "Rahim_05 March 2024.pdf");
        a = c.setup().get();
        list = a.findViewById(R.id.pdfList);
    }

    @Test
    public void listsSavedPdfs() {
        open();
        assertEquals(1, list.getChildCount());
        assertEquals("Rahim_05 March 2024.pdf", ((TextView) list.getChildAt(0).findViewById(R.id.pdfTitle)).getText().toString());
    }

    @Test
    public void tapOnTitleOpensThePdf() {
        open();
        list.getChildAt(0).findViewById(R.id.pdfTitle).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals(PATH, i.getDataString());
        assertEquals("application/pdf", i.getType());
        // The flags must be exactly the read grant, with no others.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, i.getFlags());
    }

    @Test
    public void deleteIconRemovesTheEntry() {
        open();
        list.getChildAt(0).findViewById(R.id.deleteIcon).performClick();
        // Counts the rows that still carry the path, which must be zero after the delete.
        assertEquals(0, DatabaseUtils.queryNumEntries(new PdfDatabaseHelper(a).getReadableDatabase(), "pdf_files", "file_path = ?", new String[]{PATH}));
        assertEquals(0, list.getAdapter().getCount());
        assertEquals("PDF deleted", ShadowToast.getTextOfLatestToast());
    }
}

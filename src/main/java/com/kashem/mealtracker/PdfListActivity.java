/*
 * Builds the saved-PDF list in onCreate. It reads every row of pdf_files into two-string records
 * and closes the cursor, then hands the records and the still-open helper to PdfListAdapter.
 */
package com.kashem.mealtracker;

import android.database.Cursor;
import android.os.Bundle;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import app.billing.PdfDatabaseHelper;
import app.billing.PdfListAdapter;

/**
 * Lists the saved PDFs of table pdf_files; each item is {file_path, file_name}.
 */
public class PdfListActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_list);
        ListView listView = findViewById(R.id.pdfList);
        PdfDatabaseHelper helper = new PdfDatabaseHelper(this);
        ArrayList<String[]> list = new ArrayList<>();
        // try-with-resources closes the cursor even if a read throws. An empty table gives an
        // empty list and so an empty ListView.
        try (Cursor cursor = helper.getReadableDatabase().rawQuery("SELECT file_path, file_name FROM pdf_files", null)) {
            while (cursor.moveToNext()) {
                list.add(new String[]{cursor.getString(0), cursor.getString(1)});
            }
        }
        listView.setAdapter(new PdfListAdapter(this, list, helper));
    }
}

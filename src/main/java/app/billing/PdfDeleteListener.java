/*
 * Deletes one saved PDF entry when its delete control is clicked: the matching database row goes
 * first, then the item at the stored position is dropped from the adapter's list, the list redraws
 * and a short toast confirms.
 */
package app.billing;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.Toast;

public final class PdfDeleteListener implements View.OnClickListener {

    public final PdfListAdapter adapter;

    public final String[] filePaths;

    public final int position;

    public PdfDeleteListener(PdfListAdapter adapter, String[] filePaths, int position) {
        this.adapter = adapter;
        this.filePaths = filePaths;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        PdfListAdapter adapter = this.adapter;
        // The database key is always the first element of filePaths; position only chooses which
        // list item is removed.
        String filePath = filePaths[0];

        // Delete the PDF file from the database
        String[] selectionArgs = { filePath };
        SQLiteDatabase db = adapter.callback.getWritableDatabase();
        db.delete("pdf_files", "file_path = ?", selectionArgs);
        db.close();

        // position must still index the same item in items; a value past the end throws
        // IndexOutOfBoundsException after the row is already deleted.
        adapter.items.remove(position);
        adapter.notifyDataSetChanged();
        Toast.makeText(adapter.getContext(), "PDF deleted", Toast.LENGTH_SHORT).show();
    }
}

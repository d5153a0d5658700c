/*
 * Keeps a SQLite database "pdf_database" at version 1, with one table of PDF file paths and names,
 * and adds rows to it.
 */
package app.billing;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.fragment.app.FragmentActivity;

public final class PdfDatabaseHelper extends SQLiteOpenHelper {
   public PdfDatabaseHelper(FragmentActivity context) {
      super(context, "pdf_database", null, 1);
   }

   @Override
   public final void onCreate(SQLiteDatabase db) {
      db.execSQL("CREATE TABLE pdf_files (id INTEGER PRIMARY KEY AUTOINCREMENT, file_path TEXT, file_name TEXT)");
   }

   @Override
   public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
      // An upgrade drops the table and recreates it empty, so every stored row is lost.
      db.execSQL("DROP TABLE IF EXISTS pdf_files");
      this.onCreate(db);
   }

   public final void insertPdf(String filePath, String fileName) {
      SQLiteDatabase db = this.getWritableDatabase();
      ContentValues values = new ContentValues();
      values.put("file_path", filePath);
      values.put("file_name", fileName);
      db.insert("pdf_files", (String)null, values);
      // Each insert opens the database, writes one row and closes it again.
      db.close();
   }
}

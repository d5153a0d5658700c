/*
 * Handles dialog clicks for the calendar screen, picking the behaviour by the action code. Action
 * 0 reports the morning count. Action 1 stores the Gmail flag from the chosen item. Action 2
 * reports SMS state from that same flag. Action 3 exports the screen as a PDF and then resets all
 * switches and the total. Any other action switches the morning count between half and full.
 */
package app.billing;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.io.OutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import text.FileNameBuilder;
import util.InputUtils;

public final class SwitchActionListener implements DialogInterface.OnClickListener {
    public final int action;
    public final CalendarFragment owner;

    public SwitchActionListener(CalendarFragment calendarFragment, int n) {
        this.action = n;
        this.owner = calendarFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        switch (action) {
            case 0: {
                Toast.makeText(owner.requireContext(),
                        owner.halfCountMorning ? "Half Count has been set for the Morning." : "1 Count has been set for the Morning.",
                        Toast.LENGTH_SHORT).show();
                dialogInterface.dismiss();
                return;
            }
            case 1: {
                // The first choice turns the setting on.
                owner.gmailConnected = n == 0;
                SharedPreferences.Editor editor = owner.requireContext().getSharedPreferences("GmailPreferences", Context.MODE_PRIVATE).edit();
                editor.putBoolean("gmailStatus", owner.gmailConnected);
                editor.apply();
                return;
            }
            case 2: {
                // The SMS message is driven by gmailConnected, the flag that action 1 writes.
                Toast.makeText(owner.requireContext(),
                        owner.gmailConnected ? "SMS has been turned ON" : "SMS has been turned OFF",
                        Toast.LENGTH_SHORT).show();
                dialogInterface.dismiss();
                return;
            }
            case 3: {
                // Saves the view as a one-page PDF under Documents/MyPDFs, then turns every switch off.
                String name = InputUtils.textOf((TextView) owner.getView().findViewById(R.id.nameTextView));
                // The pattern gives a two-digit day, the full month name in the default locale and
                // a four-digit year.
                DateFormat format = new SimpleDateFormat("dd MMMM yyyy");
                Date date = new Date();
                // The name prefix plus the date forms the base name. ".pdf" is added in both the
                // MediaStore entry and insertPdf, so the two names match.
                String fileName = FileNameBuilder.buildPrefix(name, "_").append(format.format(date)).toString();
                View view = owner.rootLayout;
                int width = view.getWidth();
                view.getHeight();
                // An exact width with an unspecified height makes the layout report its full
                // content height, even beyond the screen, so the bitmap holds the whole content.
                view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                int measuredHeight = view.getMeasuredHeight();
                // If the layout has not been sized yet, width is 0 and Bitmap.createBitmap throws
                // rather than returning an empty image.
                Bitmap bitmap = Bitmap.createBitmap(width, measuredHeight, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                // layout applies the measured size before draw, otherwise the view would be drawn
                // at its old on-screen height.
                view.layout(0, 0, width, measuredHeight);
                view.draw(canvas);
                ContentValues values = new ContentValues();
                values.put("_display_name", fileName + ".pdf");
                values.put("mime_type", "application/pdf");
                // The resolver places the file in a MyPDFs folder inside the shared Documents
                // directory.
                values.put("relative_path", Environment.DIRECTORY_DOCUMENTS + "/MyPDFs");
                ContentResolver contentResolver = owner.requireContext().getContentResolver();
                // insert returns null when the entry cannot be created; then no PDF is written
                // and the switches below are kept.
                Uri uri = contentResolver.insert(MediaStore.Files.getContentUri("external"), values);
                String pdfUri = null;
                if (uri != null) {
                    PdfDocument document = new PdfDocument();
                    try {
                        String written;
                        try (OutputStream stream = contentResolver.openOutputStream(uri)) {
                            // The page is exactly the bitmap's size, so the image fills the page
                            // at offset 0,0 without scaling.
                            PdfDocument.Page page = document.startPage(new PdfDocument.PageInfo.Builder(bitmap.getWidth(),
                                    bitmap.getHeight(), 1).create());
                            page.getCanvas().drawBitmap(bitmap, 0.0F, 0.0F, null);
                            document.finishPage(page);
                            document.writeTo(stream);
                            // The uri is recorded only after writeTo and the closing of the stream
                            // both succeed. An IOException from either skips it and leads to the
                            // cleanup below.
                            written = uri.toString();
                        }
                        pdfUri = written;
                    } catch (IOException e) {
                        e.printStackTrace();
                        // Removing the inserted entry keeps an empty or partial file from staying
                        // in Documents.
                        contentResolver.delete(uri, null, null);
                    } finally {
                        // The document is closed on both success and failure.
                        document.close();
                    }
                }
                if (pdfUri != null) {
                    owner.calendarHelper.insertPdf(pdfUri, fileName + ".pdf");
                } else {
                    Toast.makeText(owner.requireContext(), "Failed to save the PDF.", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The reset runs only once the PDF is saved.
                for (int i = 0; i < owner.allSwitches.length; i++) {
                    owner.allSwitches[i].setOn(false);
                    // The key follows the array position, so the third switch is saved as
                    // Switch_2.
                    String key = "Switch_" + i;
                    SharedPreferences.Editor editor = owner.prefs.edit();
                    editor.putBoolean(key, false);
                    editor.apply();
                }
                // The total is reset in memory and shown as "0.0".
                owner.total = 0.0F;
                owner.totalText.setText(String.valueOf(0.0F));
                Toast.makeText(owner.requireContext(), "All switches have been turned off.", Toast.LENGTH_SHORT).show();
                return;
            }
            default: {
                // Item 0 chooses a full morning count and any other item a half count. Choosing
                // the mode already in effect changes nothing, and apply then commits no edits.
                SharedPreferences.Editor editor = owner.prefs.edit();
                if (n == 0) {
                    if (owner.halfCountMorning) {
                        // For example, picking item 0 while halfCountMorning is true calls
                        // updateTotal(1.0F), clears the flag and stores isHalfCount as false.
                        owner.updateTotal(1.0F);
                        owner.halfCountMorning = false;
                        editor.putBoolean("isHalfCount", false);
                    }
                } else if (!owner.halfCountMorning) {
                    owner.updateTotal(0.5F);
                    owner.halfCountMorning = true;
                    editor.putBoolean("isHalfCount", true);
                }
                editor.apply();
                return;
            }
        }
    }
}

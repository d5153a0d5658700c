/*
 * Runs one of five behaviours for dialog buttons, picked by the action given at construction, all
 * against a shared MealTrackerFragment. Two actions write the full or half count mode and a Gmail
 * flag, and two others confirm those choices with a toast. The remaining action renders the
 * fragment's content view into a bitmap and writes it as a one-page PDF into Documents/MyPDFs
 * through MediaStore. It then hands the resulting URI to the host's calendar view, and only after
 * that clears every meal switch, its stored flag and the running total. State shared with the host
 * includes prefs, halfCountMode, gmailLinked and total.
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
import android.widget.Toast;

import com.github.angads25.toggle.widget.LabeledSwitch;

import java.io.IOException;
import java.io.OutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import util.InputUtils;
import text.FileNameBuilder;

public final class ActionClickListener3 implements DialogInterface.OnClickListener {
    /**
     * Values 0 to 3 select the count and Gmail handlers; any other value runs the PDF export.
     */
    public final int action;
    public final MealTrackerFragment host;
    public ActionClickListener3(MealTrackerFragment host, int action) {
        this.action = action;
        this.host = host;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0: {
                SharedPreferences.Editor editor = host.prefs.edit();
                // Button index 0 means full count; every other index is treated as half count.
                if (which == 0) {  // Full Count
                    // Only acts when the mode really changes, so choosing the current option again
                    // does not call updateTotal a second time; the editor is still applied, with
                    // nothing in it.
                    if (host.halfCountMode) {
                        host.updateTotal(1f);
                        host.halfCountMode = false;
                        editor.putBoolean("isHalfCount", false);
                    }
                } else {  // Half Count
                    if (!host.halfCountMode) {
                        host.updateTotal(0.5f);
                        host.halfCountMode = true;
                        editor.putBoolean("isHalfCount", true);
                    }
                }
                editor.apply();
                return;
            }
            case 1: {
                // Reports whatever halfCountMode the host holds at the moment of the click.
                Toast.makeText(host.requireContext(), host.halfCountMode ? "Half Count has been set for the Morning." : "1 Count has been set for the Morning.", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
                return; }
            case 2: {
                // Index 0 turns the flag on and any other index turns it off; it is stored in its
                // own preferences file, not in host.prefs.
                host.gmailLinked = (which == 0);
                SharedPreferences preferences = host.requireContext().getSharedPreferences("GmailPreferences5", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("gmailStatus5", host.gmailLinked);
                editor.apply();
                return; }
            case 3: {
                // Reads the same gmailLinked flag that action 2 stores.
                Toast.makeText(host.requireContext(), host.gmailLinked ? "SMS has been turned ON" : "SMS has been turned OFF", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
                return; }
            default: {
                String targetName = InputUtils.textOf(host.getView().findViewById(R.id.memberName));
                // Day, full month name and four-digit year separated by spaces, formatted in the
                // default locale and appended after the prefix built from the member name.
                DateFormat yearFormat = new SimpleDateFormat("dd MMMM yyyy");
                Date date = new Date();
                String filename = FileNameBuilder.buildPrefix(targetName, "_").append(yearFormat.format(date)).toString();
                int contentWidth = host.contentView.getWidth();
                host.contentView.getHeight();
                // An exact width with an unspecified height makes the view report its full content
                // height, even when that is taller than the screen; a 1080-pixel-wide view gives a
                // bitmap 1080 wide and as tall as its measured content.
                int measureWidth = View.MeasureSpec.makeMeasureSpec(contentWidth, View.MeasureSpec.EXACTLY);
                int measureHeight = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                host.contentView.measure(measureWidth, measureHeight);
                int realHeight = host.contentView.getMeasuredHeight();
                Bitmap bitmap = Bitmap.createBitmap(contentWidth, realHeight, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                // Lays the view out at the measured size before drawing, so the whole content
                // lands in the bitmap rather than only the visible part.
                host.contentView.layout(0, 0, contentWidth, realHeight);
                host.contentView.draw(canvas);
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, filename + ".pdf");
                values.put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf");
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOCUMENTS + "/MyPDFs");
                ContentResolver resolver = host.requireContext().getContentResolver();
                // A null URI skips the write, leaving filePath null so the failure toast is shown
                // and the switches are not reset.
                Uri uri = resolver.insert(MediaStore.Files.getContentUri("external"), values);
                String filePath = null;
                if (uri != null) {
                    PdfDocument document = new PdfDocument();
                    try {
                        // The stream is closed by try-with-resources before filePath is set, so an
                        // IOException on close also counts as a failure.
                        try (OutputStream outputStream = resolver.openOutputStream(uri)) {
                            // The page is exactly the bitmap's pixel size and is numbered 1.
                            PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(bitmap.getWidth(), bitmap.getHeight(), 1).create();
                            PdfDocument.Page page = document.startPage(pageInfo);
                            Canvas pageCanvas = page.getCanvas();
                            pageCanvas.drawBitmap(bitmap, 0, 0, null);
                            document.finishPage(page);
                            document.writeTo(outputStream);
                        }
                        filePath = uri.toString();
                    } catch (IOException e) {
                        e.printStackTrace();
                        // Removes the MediaStore entry that was just inserted, so a failed write
                        // leaves no empty file behind.
                        resolver.delete(uri, null, null);
                    } finally {
                        // Closes the document on both the success and the failure paths.
                        document.close();
                    }
                }
                if (filePath != null) {
                    host.calendarView.insertPdf(filePath, filename + ".pdf");
                } else {
                    Toast.makeText(host.requireContext(), "Failed to save the PDF.", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The reset runs only once the PDF is saved; each switch i is stored under
                // "Switch_" + i, for example index 2 under "Switch_2".
                for (int i = 0; i < host.mealSwitches.length; i++) {
                    host.mealSwitches[i].setOn(false);
                    String key = "Switch_" + i;
                    // Each iteration creates and applies its own editor.
                    SharedPreferences.Editor editor = host.prefs.edit();
                    editor.putBoolean(key, false);
                    editor.apply();
                }
                // String.valueOf on a float shows the reset total as "0.0".
                host.total = 0f;
                host.totalText.setText(String.valueOf(host.total));
                Toast.makeText(host.requireContext(), "All switches have been turned off.", Toast.LENGTH_SHORT).show();
            }
        }
    }
}

/*
 * Handles clicks in several dialogs opened from MealCountFragment, with kind choosing the action.
 * Kinds 0 and 2 confirm a setting with a toast and dismiss the dialog. Kind 1 switches the morning
 * count between full and half. Kind 3 exports the report layout as a one-page PDF and then clears
 * every switch. Any other kind records the chosen Gmail status. Every branch reads or writes
 * fields and preferences held by the fragment, so the listener keeps no state of its own beyond
 * kind.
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

import com.github.angads25.toggle.widget.LabeledSwitch;

import java.io.IOException;
import java.io.OutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import text.FileNameBuilder;
import util.InputUtils;

public final class ActionClickListener implements DialogInterface.OnClickListener {

    /**
     * Kinds 0 to 3 have their own branches; any other value, negative values included, runs the
     * default Gmail-status branch.
     */
    public final int kind;
    public final MealCountFragment fragment;

    public ActionClickListener(MealCountFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                // Reports gmailEnabled as it stands when the button is pressed; that flag is
                // written only by the default branch.
                Toast.makeText(fragment.requireContext(),
                        fragment.gmailEnabled ? "SMS has been turned ON" : "SMS has been turned OFF",
                        Toast.LENGTH_SHORT).show();
                dialog.dismiss();
                return;
            }
            case 1: {
                SharedPreferences.Editor editor = fragment.prefs.edit();
                // Index 0 means full count and any other index means half count. Each side acts
                // only when the mode really changes, so choosing the current mode again does not
                // apply the count twice. Example: in half mode, which 0 calls
                // applyMorningCount(1.0F), clears the flag and stores false.
                if (which == 0) {
                    if (fragment.halfCountMode) {
                        fragment.applyMorningCount(1.0F);
                        fragment.halfCountMode = false;
                        editor.putBoolean("isHalfCount", false);
                    }
                } else if (!fragment.halfCountMode) {
                    fragment.applyMorningCount(0.5F);
                    fragment.halfCountMode = true;
                    editor.putBoolean("isHalfCount", true);
                }
                // Runs even when nothing was put, which leaves the stored value as it was.
                editor.apply();
                return;
            }
            case 2: {
                Toast.makeText(fragment.requireContext(),
                        fragment.halfCountMode ? "Half Count has been set for the Morning." : "1 Count has been set for the Morning.",
                        Toast.LENGTH_SHORT).show();
                dialog.dismiss();
                return;
            }
            case 3: {
                String title = InputUtils.textOf((TextView) fragment.getView().findViewById(2131296733));
                DateFormat format = new SimpleDateFormat("dd MMMM yyyy");
                Date date = new Date();
                // The name is the prefix built from the title with an underscore, followed by the
                // day, the full month name and the four-digit year in the default locale.
                String fileName = FileNameBuilder.buildPrefix(title, "_").append(format.format(date)).toString();

                // Render the whole report view at its full measured height into a bitmap
                View view = fragment.relativeLayout;
                int width = view.getWidth();
                view.getHeight();
                // Width is fixed to the current on-screen width while height is unspecified, so a
                // view that runs past the screen still reports its full content height. If the
                // view has no width yet, createBitmap throws.
                view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                int measuredHeight = view.getMeasuredHeight();
                Bitmap bitmap = Bitmap.createBitmap(width, measuredHeight, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                // Layout must follow measure so the view draws at the measured size rather than at
                // its earlier bounds.
                view.layout(0, 0, width, measuredHeight);
                view.draw(canvas);

                ContentValues values = new ContentValues();
                values.put("_display_name", fileName + ".pdf");
                values.put("mime_type", "application/pdf");
                values.put("relative_path", Environment.DIRECTORY_DOCUMENTS + "/MyPDFs");
                ContentResolver contentResolver = fragment.requireContext().getContentResolver();
                // Writes through MediaStore with a relative path, so no storage permission or raw
                // file path is used; on failure insert returns null and nothing is written.
                Uri uri = contentResolver.insert(MediaStore.Files.getContentUri("external"), values);
                String savedUri = null;
                if (uri != null) {
                    // One page, numbered 1 and sized to the bitmap's pixel width and height, holds
                    // the whole image drawn at the origin.
                    PdfDocument document = new PdfDocument();
                    try {
                        String pdfUri;
                        // The stream is closed before savedUri is set. An IOException from
                        // opening, writing or closing therefore skips the assignment, and the
                        // catch deletes the new MediaStore entry instead of leaving a partial
                        // file.
                        try (OutputStream stream = contentResolver.openOutputStream(uri)) {
                            PdfDocument.Page page = document.startPage(new PdfDocument.PageInfo.Builder(bitmap.getWidth(),
                                    bitmap.getHeight(), 1).create());
                            page.getCanvas().drawBitmap(bitmap, 0.0F, 0.0F, null);
                            document.finishPage(page);
                            document.writeTo(stream);
                            pdfUri = uri.toString();
                        }
                        savedUri = pdfUri;
                    } catch (IOException e) {
                        e.printStackTrace();
                        contentResolver.delete(uri, null, null);
                    } finally {
                        document.close();
                    }
                }
                // The listener is told only when the whole PDF was written; otherwise savedUri is
                // null and the switches are kept.
                if (savedUri != null) {
                    fragment.calendarHelper.insertPdf(savedUri, fileName + ".pdf");
                } else {
                    Toast.makeText(fragment.requireContext(), "Failed to save the PDF.", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Reset every switch and its stored state
                for (int index = 0; index < fragment.allSwitches.length; index++) {
                    LabeledSwitch[] switches = fragment.allSwitches;
                    switches[index].setOn(false);
                    String key = "Switch_" + index;
                    SharedPreferences.Editor editor = fragment.prefs.edit();
                    editor.putBoolean(key, false);
                    editor.apply();
                }
                // The running total is reset too and shown as "0.0", which is the text
                // String.valueOf gives for 0.0F.
                fragment.total = 0.0F;
                fragment.totalText.setText(String.valueOf(0.0F));
                Toast.makeText(fragment.requireContext(), "All switches have been turned off.", Toast.LENGTH_SHORT).show();
                return;
            }
            default: {
                // Index 0 enables Gmail and any other index disables it. The flag is stored in the
                // separate "GmailPreferences3" file, not in fragment.prefs.
                fragment.gmailEnabled = which == 0;
                SharedPreferences.Editor editor = fragment.requireContext()
                        .getSharedPreferences("GmailPreferences3", Context.MODE_PRIVATE).edit();
                editor.putBoolean("gmailStatus3", fragment.gmailEnabled);
                editor.apply();
                return;
            }
        }
    }

}

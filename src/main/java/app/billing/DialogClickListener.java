/*
 * Runs the buttons and list picks of the calendar screen's dialogs against one CalendarFragment2,
 * with the action code picking the job. Codes 0 and 2 confirm the morning-count and SMS choices
 * with a toast and dismiss. Code 1 records the SMS choice from the tapped index, and the default
 * code applies a morning-count choice. Code 3 renders the fragment's relativeLayout into a
 * one-page PDF under Documents/MyPDFs, records it in calendarAdapter, then resets the switches and
 * the total. The fragment's flags and prefs are the state shared with ActionClickListener6, which
 * builds these dialogs.
 */
package app.billing;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.kashem.mealtracker.Details;
import com.kashem.mealtracker.PdfListActivity;
import com.kashem.mealtracker.R;

import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import util.InputUtils;
import text.FileNameBuilder;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final CalendarFragment2 owner;

    public DialogClickListener(CalendarFragment2 calendarFragment2, int action) {
        this.action = action;
        this.owner = calendarFragment2;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.action) {
            case 0:
                CalendarFragment2 morningFragment = this.owner;
                // Reads isHalfCount as already set by the item-tap branch, so the toast reports
                // the choice made while the dialog was open.
                Toast.makeText(morningFragment.getActivity(), morningFragment.isHalfCount ? "Half Count has been set for the Morning." : "1 Count has been set for the Morning.", Toast.LENGTH_SHORT).show();
                dialogInterface.dismiss();
                break;
            case 1:
                CalendarFragment2 smsFragment = this.owner;
                // Index 0 is the SMS ON item, so only that pick sets gmailStatus true. The value
                // is stored at once in GmailPreferences1 under gmailStatus1, before OK is pressed.
                smsFragment.gmailStatus = i == 0;
                SharedPreferences.Editor smsEditor = smsFragment.getActivity().getSharedPreferences("GmailPreferences1", Context.MODE_PRIVATE).edit();
                smsEditor.putBoolean("gmailStatus1", smsFragment.gmailStatus);
                smsEditor.apply();
                break;
            case 2:
                CalendarFragment2 smsToastFragment = this.owner;
                Toast.makeText(smsToastFragment.getActivity(), smsToastFragment.gmailStatus ? "SMS has been turned ON" : "SMS has been turned OFF", Toast.LENGTH_SHORT).show();
                dialogInterface.dismiss();
                break;
            case 3:
                CalendarFragment2 pdfFragment = this.owner;
                String memberName = InputUtils.textOf((TextView) pdfFragment.getView().findViewById(R.id.name_text3));
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMMM yyyy");
                Date date = new Date();
                // The file name is the prefix built from the name in name_text3 and an underscore,
                // followed by today's date in dd MMMM yyyy form. ".pdf" is added only where the
                // name is stored.
                String fileName = FileNameBuilder.buildPrefix(memberName, "_").append(simpleDateFormat.format(date)).toString();
                View view = pdfFragment.relativeLayout;
                int width = view.getWidth();
                view.getHeight();
                // The height from measure, not the on-screen height, sets both the layout and the
                // bitmap size, with the width kept at the view's current width.
                view.measure(View.MeasureSpec.makeMeasureSpec(width, 1073741824), View.MeasureSpec.makeMeasureSpec(0, 0));
                int measuredHeight = view.getMeasuredHeight();
                Bitmap bitmap = Bitmap.createBitmap(width, measuredHeight, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                view.layout(0, 0, width, measuredHeight);
                view.draw(canvas);
                ContentValues contentValues = new ContentValues();
                contentValues.put("_display_name", fileName.concat(".pdf"));
                contentValues.put("mime_type", "application/pdf");
                contentValues.put("relative_path", Environment.DIRECTORY_DOCUMENTS + "/MyPDFs");
                ContentResolver contentResolver = pdfFragment.getActivity().getContentResolver();
                // A null Uri from the insert leaves savedUri null and leads straight to the
                // failure toast.
                Uri uri = contentResolver.insert(MediaStore.Files.getContentUri("external"), contentValues);
                String savedUri = null;
                if (uri != null) {
                    PdfDocument pdfDocument = new PdfDocument();
                    String writtenUri;
                    // Try-with-resources closes the stream, and finally closes the document on
                    // every path. The page is sized to the bitmap, so a 1080 by 2400 capture gives
                    // a 1080 by 2400 page.
                    try (OutputStream outputStream = contentResolver.openOutputStream(uri)) {
                        PdfDocument.Page page = pdfDocument.startPage(new PdfDocument.PageInfo.Builder(bitmap.getWidth(), bitmap.getHeight(), 1).create());
                        page.getCanvas().drawBitmap(bitmap, 0.0f, 0.0f, null);
                        pdfDocument.finishPage(page);
                        pdfDocument.writeTo(outputStream);
                        writtenUri = uri.toString();
                    } catch (IOException e) {
                        e.printStackTrace();
                        // On a write failure the inserted MediaStore entry is deleted, so it does
                        // not outlive the failed write, and savedUri stays null.
                        contentResolver.delete(uri, null, null);
                        writtenUri = null;
                    } finally {
                        pdfDocument.close();
                    }
                    savedUri = writtenUri;
                }
                if (savedUri != null) {
                    // The saved Uri and file name are recorded before PdfListActivity starts; the
                    // reset below still runs after this call.
                    pdfFragment.calendarAdapter.insertPdf(savedUri, fileName.concat(".pdf"));
                    pdfFragment.startActivity(new Intent(pdfFragment.getActivity(), PdfListActivity.class));
                } else {
                    Toast.makeText(pdfFragment.getActivity(), "Failed to save the PDF.", Toast.LENGTH_SHORT).show();
                    // Breaking here leaves the switches and the total unchanged when saving
                    // failed.
                    break;
                }
                // Reset runs once the PDF is saved: every switch goes off, its
                // Switch_<index> preference is cleared, and the total is zeroed before Details
                // opens with auto_click.
                int switchIndex = 0;
                // The loop exits only through the else branch, once switchIndex reaches
                // allSwitches.length. An empty array goes straight to zeroing the total and
                // opening Details.
                while (true) {
                    LabeledSwitch[] switches = pdfFragment.allSwitches;
                    if (switchIndex < switches.length) {
                        switches[switchIndex].setOn(false);
                        // Each switch gets its own editor and apply, writing into the fragment's
                        // prefs.
                        SharedPreferences.Editor switchEditor = pdfFragment.prefs.edit();
                        switchEditor.putBoolean("Switch_" + switchIndex, false);
                        switchEditor.apply();
                        switchIndex++;
                    } else {
                        pdfFragment.total = 0.0f;
                        pdfFragment.totalText.setText(String.valueOf(0.0f));
                        Toast.makeText(pdfFragment.getActivity(), "All switches have been turned off.", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(pdfFragment.getActivity(), Details.class);
                        intent.putExtra("auto_click", true);
                        pdfFragment.startActivity(intent);
                        break;
                    }
                }
                break;
            default:
                CalendarFragment2 countFragment = this.owner;
                SharedPreferences.Editor countEditor = countFragment.prefs.edit();
                // i is the picked item: 0 means one count and anything else means half. State and
                // preference change only when the choice differs from the current one. For
                // example, with isHalfCount false and item 1 picked, the morning count becomes
                // 0.5, the flag flips and isHalfCount is stored true; picking the current item
                // applies an empty edit.
                if (i != 0) {
                    if (!countFragment.isHalfCount) {
                        countFragment.setMorningCount(0.5f);
                        countFragment.isHalfCount = true;
                        countEditor.putBoolean("isHalfCount", true);
                    }
                    countEditor.apply();
                    break;
                } else {
                    if (countFragment.isHalfCount) {
                        countFragment.setMorningCount(1.0f);
                        countFragment.isHalfCount = false;
                        countEditor.putBoolean("isHalfCount", false);
                    }
                    countEditor.apply();
                }
                break;
        }
    }
}

/*
 * Handles the buttons of several BillFragment dialogs, with the action number selecting the
 * behavior. Action 0 draws the host's containerLayout to a bitmap and writes it as a one-page PDF
 * into Documents/MyPDFs through MediaStore. It then records the PDF with calendarHelper and, only
 * after that, resets every member switch and the total. Actions 1 and 3 store a choice taken from
 * the item index, and actions 2 and the default toast the resulting flag and dismiss.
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
import java.text.SimpleDateFormat;
import java.util.Date;

import text.FileNameBuilder;
import util.InputUtils;

public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final int action;
    public final BillFragment host;

    public DialogActionListener(BillFragment host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int index) {
        switch (this.action) {
            case 0: {
                BillFragment mealCountFragment2 = host;
                // Needs the fragment's view to exist, because the member name is read from it
                // through getView().
                String memberName = InputUtils.textOf((TextView) mealCountFragment2.getView().findViewById(R.id.memberNameText));

                // The file name is the builder's prefix for the member name and "_", followed by
                // the day, full month name and four-digit year; that name plus ".pdf" is both the
                // display name and the recorded name.
                String dateStr = new SimpleDateFormat("dd MMMM yyyy").format(new Date());

                String fileName = FileNameBuilder.buildPrefix(memberName, "_")
                        .append(dateStr)
                        .toString();

                View content = mealCountFragment2.containerLayout;
                int width = content.getWidth();
                int height = content.getHeight();

                // Width is fixed at the current width while height is UNSPECIFIED, so the measured
                // height is the full content height and can exceed what is visible. The view is
                // then laid out to that size before drawing.
                int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
                int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                content.measure(widthSpec, heightSpec);

                height = content.getMeasuredHeight();

                // A width or measured height of 0, as for a view not yet laid out, makes
                // createBitmap throw IllegalArgumentException.
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                content.layout(0, 0, width, height);
                content.draw(canvas);

                // Prepare content values
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName + ".pdf");
                values.put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf");
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOCUMENTS + "/MyPDFs");

                ContentResolver resolver = mealCountFragment2.getActivity().getContentResolver();
                // Insert can return null; in that case nothing is written, nothing is recorded
                // and nothing is reset.
                Uri pdfUri = resolver.insert(MediaStore.Files.getContentUri("external"), values);

                String pdfUriString = null;
                if (pdfUri != null) {
                    PdfDocument pdfDocument = new PdfDocument();
                    try {
                        try (OutputStream outputStream = resolver.openOutputStream(pdfUri)) {
                            PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(bitmap.getWidth(), bitmap.getHeight(), 1).create();
                            PdfDocument.Page page = pdfDocument.startPage(pageInfo);
                            page.getCanvas().drawBitmap(bitmap, 0, 0, null);
                            pdfDocument.finishPage(page);
                            pdfDocument.writeTo(outputStream);
                        }
                        // Only counted as saved once the stream has been closed without error
                        pdfUriString = pdfUri.toString();

                    } catch (IOException e) {
                        // On a write error, the partly written MediaStore entry is deleted and
                        // pdfUriString stays null, which leads to the failure toast. Exceptions
                        // other than IOException propagate after finally closes the document.
                        e.printStackTrace();
                        resolver.delete(pdfUri, null, null);
                    } finally {
                        pdfDocument.close();  // Ensure the PDF document is closed
                    }
                }

                if (pdfUriString != null) {
                    // Record the saved PDF
                    mealCountFragment2.calendarHelper.insertPdf(pdfUriString, fileName + ".pdf");
                } else {
                    Toast.makeText(mealCountFragment2.getActivity(), "Failed to save the PDF.", Toast.LENGTH_SHORT).show();
                    // Returning here leaves every switch, every saved switch state and the total
                    // untouched, so a failed save keeps the current counts.
                    return;
                }

                // Turning OFF all Member Switches and reset all to default
                for (int i = 0; i < mealCountFragment2.allSwitches.length; i++) {
                    mealCountFragment2.allSwitches[i].setOn(false);
                    // Preference keys follow array position; for example, the third switch is
                    // stored as Switch_2, so the order of allSwitches decides which key each
                    // switch writes.
                    String switchKey = "Switch_" + i;
                    SharedPreferences.Editor editor = mealCountFragment2.prefs.edit();
                    editor.putBoolean(switchKey, false);  // Save off state
                    editor.apply();
                }
                mealCountFragment2.countTotal = 0;
                mealCountFragment2.totalText.setText(String.valueOf(0f));

                Toast.makeText(mealCountFragment2.getActivity(), "All switches have been turned off.", Toast.LENGTH_SHORT).show();
                return;
            }
            case 1: {
                BillFragment mealCountFragment2 = this.host;
                // The first item (index 0) sets the flag true and any other index sets it false.
                // It is saved under gmailStatus4 in the separate GmailPreferences4 file, not in
                // host.prefs.
                mealCountFragment2.gmailLinked = index == 0;
                mealCountFragment2.getActivity().getSharedPreferences("GmailPreferences4", Context.MODE_PRIVATE).edit().putBoolean("gmailStatus4", mealCountFragment2.gmailLinked).apply();
                return;
            }
            case 2: {
                BillFragment mealCountFragment2 = this.host;
                // Reads the flag as it stands when this button is pressed, so it shows whatever
                // action 1 last stored in the field.
                String text = mealCountFragment2.gmailLinked ? "SMS has been turned ON" : "SMS has been turned OFF";
                Toast.makeText(mealCountFragment2.getActivity(), text, Toast.LENGTH_SHORT).show();
                dialog.dismiss();
                return;
            }
            case 3: {
                BillFragment mealCountFragment2 = this.host;
                SharedPreferences.Editor editor = mealCountFragment2.prefs.edit();

                // Index 0 means a full count and any other index a half count. updateTotal and the
                // stored isHalfCount flag change only when the choice differs from the current
                // mode, so picking the current mode again leaves the total alone.
                if (index == 0) {
                    if (mealCountFragment2.halfCountEnabled) {
                        mealCountFragment2.updateTotal(1);
                        mealCountFragment2.halfCountEnabled = false;
                        editor.putBoolean("isHalfCount", mealCountFragment2.halfCountEnabled);
                    }
                } else {
                    if (!mealCountFragment2.halfCountEnabled) {
                        mealCountFragment2.updateTotal(0.5f);
                        mealCountFragment2.halfCountEnabled = true;
                        editor.putBoolean("isHalfCount", mealCountFragment2.halfCountEnabled);
                    }
                }

                editor.apply();
                return;
            }
            default: {
                BillFragment mealCountFragment2 = this.host;
                String message = mealCountFragment2.halfCountEnabled ? "Half Count has been set for the Morning." : "1 Count has been set for the Morning.";
                Toast.makeText(mealCountFragment2.getActivity(), message, Toast.LENGTH_SHORT).show();
                dialog.dismiss();
                return;
            }
        }
    }
}

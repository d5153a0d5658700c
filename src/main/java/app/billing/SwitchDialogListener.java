/*
 * Handles the choice made in several dialogs on the meal calendar, with the option field picking
 * the case. Options 0 and 2 confirm the current SMS or morning-count setting with a toast. Option
 * 1 switches between full and half morning counting and updates the total. Option 3 renders the
 * printable view into a PDF in shared Documents storage, records it and then resets the month. Any
 * other option stores the SMS setting from the chosen item. All state touched lives in the host
 * fragment or in shared preferences.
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

import util.InputUtils;
import text.FileNameBuilder;

public final class SwitchDialogListener implements DialogInterface.OnClickListener
{
    /**
     * 0 confirms SMS, 1 picks the count mode, 2 confirms the count, 3 exports the PDF, and
     * anything else picks the SMS setting.
     */
    public final int option;

    public final MealCalendarFragment host;

    public SwitchDialogListener(MealCalendarFragment host, int option)
    {
        this.option = option;
        this.host = host;
    }

    @Override public final void onClick(DialogInterface dialogInterface, int which)
    {
        switch (this.option)
        {
            case 0:
            {
                MealCalendarFragment param = this.host;
                // This only reports gmailConnected; the default branch is what sets and stores it.
                String message = (param.gmailConnected) ? "SMS has been turned ON" : "SMS has been turned OFF";
                Toast.makeText(
                        param.getActivity(),
                        message,
                        Toast.LENGTH_SHORT
                ).show();
                dialogInterface.dismiss();
                return;
            }

            case 1:
            {
                MealCalendarFragment param = this.host;
                SharedPreferences.Editor editor = param.prefs.edit();

                // Item 0 selects full counting; any other item selects half counting.
                if (which == 0)
                {
                    // Each guard makes the switch take effect once: picking the mode already
                    // active neither updates the total nor writes a preference, and apply then
                    // commits an empty editor.
                    if (param.isHalfCount)
                    {
                        param.updateTotal(1);
                        param.isHalfCount = false;
                        editor.putBoolean("isHalfCount", false);
                    }
                }
                else
                {
                    if (!param.isHalfCount)
                    {
                        param.updateTotal((float) 0.5);
                        param.isHalfCount = true;
                        editor.putBoolean("isHalfCount", true);
                    }
                }
                editor.apply();
                return;
            }
            case 2:
            {
                MealCalendarFragment param = this.host;
                String message = (param.isHalfCount) ? "Half Count has been set for the Morning." : "1 Count has been set for the Morning.";
                Toast.makeText(
                        param.getActivity(),
                        message,
                        Toast.LENGTH_SHORT
                ).show();

                dialogInterface.dismiss();
                return;
            }
            case 3:
            {
                MealCalendarFragment fragment = this.host;
                TextView monthTextView = fragment.getView().findViewById(R.id.name);
                String monthName = InputUtils.textOf(monthTextView);
                // Without an explicit locale the default one is used, so the month name in the
                // date follows the device language.
                SimpleDateFormat formatter = new SimpleDateFormat("dd MMMM yyyy");
                Date today = new Date();
                String todayDate = formatter.format(today);
                // The file name combines the month text, joined by FileNameBuilder with "_", with
                // today's formatted date.
                String fileName = FileNameBuilder.buildPrefix(monthName, "_")
                        .append(todayDate)
                        .toString();
                View view = fragment.printView;
                int width = view.getWidth();
                int height = view.getHeight();
                // Measuring at the current width with unspecified height lets the view report its
                // full content height, which then sizes the bitmap beyond what is visible on
                // screen.
                int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
                int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                fragment.printView.measure(widthMeasureSpec, heightMeasureSpec);
                height = fragment.printView.getMeasuredHeight();
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                view = fragment.printView;
                // Laying the view out at the measured size before drawing makes the canvas receive
                // all of its content.
                view.layout(0, 0, width, height);
                view.draw(canvas);
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName + ".pdf");
                values.put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf");
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOCUMENTS + "/MyPDFs");

                ContentResolver resolver = fragment.getActivity().getContentResolver();
                // insert may return null; then no PDF is written and the failure toast below is
                // shown.
                Uri uri = resolver.insert(MediaStore.Files.getContentUri("external"), values);
                String savedFileUri = null;

                if (uri != null)
                {
                    PdfDocument pdfDocument = new PdfDocument();

                    try
                    {
                        try (OutputStream outputStream = resolver.openOutputStream(uri))
                        {
                            // The page is exactly the bitmap's pixel size and numbered 1, so the
                            // whole capture lands on one page.
                            PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(
                                    bitmap.getWidth(),
                                    bitmap.getHeight(),
                                    1
                            ).create();

                            PdfDocument.Page page = pdfDocument.startPage(pageInfo);
                            Canvas pdfCanvas = page.getCanvas();
                            pdfCanvas.drawBitmap(bitmap, 0, 0, null);
                            pdfDocument.finishPage(page);
                            pdfDocument.writeTo(outputStream);
                        }
                        // Reached only after the stream has closed without an exception, so a
                        // recorded URI refers to a fully written file.
                        savedFileUri = uri.toString();
                    }
                    catch (IOException e)
                    {
                        e.printStackTrace();
                        // On a write error the MediaStore entry created by insert is deleted, so
                        // no partial file is left listed.
                        resolver.delete(uri, null, null);
                    }
                    finally
                    {
                        // The document is closed whether writing succeeded or failed.
                        pdfDocument.close();
                    }
                }

                if (savedFileUri != null)
                {
                    // The database row gets the content URI string and the display name with its
                    // .pdf extension.
                    fragment.dbHelper.insertPdf(savedFileUri, fileName + ".pdf");
                }
                else
                {
                    Toast.makeText(fragment.getActivity(), "Failed to save the PDF.", Toast.LENGTH_SHORT).show();
                    // Returning here leaves the switches and the total untouched when the export
                    // fails.
                    return;
                }

                // Every switch is reset and the month total cleared once the PDF is saved.
                for (int i = 0; i < fragment.allSwitches.length; i++)
                {
                    fragment.allSwitches[i].setOn(false);
                    // Each switch's preference key is "Switch_" plus its index, e.g. "Switch_0"
                    // for the first.
                    String switchKey = "Switch_" + i;
                    // A separate editor is created and applied for each switch, each writing one
                    // key.
                    SharedPreferences.Editor editor = fragment.prefs.edit();
                    editor.putBoolean(switchKey, false);
                    editor.apply();
                }

                // The total is cleared in memory and on screen only; no preference for it is
                // written here.
                fragment.mealTotal = 0;
                fragment.totalView.setText(String.valueOf(0.0F));

                Toast.makeText(
                        fragment.getActivity(),
                        "All switches have been turned off.",
                        Toast.LENGTH_SHORT
                ).show();
                return;
            }
            default:
            {
                MealCalendarFragment fragment = this.host;
                // Item 0 means connected; any other item means disconnected.
                fragment.gmailConnected = (which == 0);
                // This setting goes to its own GmailPreferences6 file, read from the activity
                // rather than through the host's prefs object.
                SharedPreferences prefs = fragment.getActivity().getSharedPreferences("GmailPreferences6", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("gmailStatus6", fragment.gmailConnected);
                editor.apply();
                return;
            }
        }
    }
}

/*
 * Routes a click to one of two actions picked by kind. Kind 0 builds a dialog with name and amount
 * fields for a bill list and passes the OK press to AddItemListener. Any other kind asks the
 * system to open a stored PDF path in an outside viewer app.
 */
package app.billing;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import builder.DialogBuilder;
import alert.AlertParams;

/**
 * Click handler shared by two owners; kind 0 expects a BillListFragment with a View as extra,
 * anything else expects a PdfListAdapter with a one-element String array holding the PDF path.
 */
public final class ActionClickListener4 implements View.OnClickListener {

    /**
     * Only 0 is tested, so every other value, negative ones included, reaches the PDF branch.
     * owner and extra must match the branch the kind selects, or the casts throw
     * ClassCastException.
     */
    public final int kind;
    public final Object owner;
    public final Object extra;

    public ActionClickListener4(Object owner, int kind, Object extra) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public final void onClick(View v) {

        switch (kind) {
            case 0: {
                // Create dialog for entering item name and amount
                BillListFragment fragment = (BillListFragment) owner;
                LayoutInflater inflater = LayoutInflater.from(fragment.getActivity());
                // A null root is enough here because the dialog, not a parent view group, hosts
                // the inflated layout.
                View dialogView = inflater.inflate(R.layout.dialog_add_item, null);

                EditText etName = dialogView.findViewById(R.id.etItemName);
                EditText etAmount = dialogView.findViewById(R.id.etItemAmount);

                DialogBuilder dialogBuilder = new DialogBuilder(fragment.getActivity());
                AlertParams dialogParams = dialogBuilder.params;
                dialogParams.title = "Today's Market Price";
                dialogParams.view = dialogView;

                // OK Button Logic
                dialogBuilder.setPositiveButton("OK", new AddItemListener(fragment, etName, etAmount, (View) extra));

                dialogBuilder.setNegativeButton("Cancel", null);
                dialogBuilder.show();
                break;
            }

            default: {
                PdfListAdapter adapter = (PdfListAdapter) owner;
                // An empty array throws ArrayIndexOutOfBoundsException on the next line, outside
                // the try, so the toast fallback does not cover it.
                String[] data = (String[]) extra; // {pdfPath}
                String pdfPath3 = data[0];

                Context context8 = adapter.activity;
                try {
                    Intent intent8 = new Intent(Intent.ACTION_VIEW);
                    Uri uri3 = Uri.parse(pdfPath3);
                    intent8.setDataAndType(uri3, "application/pdf");
                    // setFlags replaces any existing flags rather than adding to them. The read
                    // grant lets the receiving viewer open a content URI that it has no permission
                    // of its own to read.
                    intent8.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    context8.startActivity(intent8);
                } catch (Exception e) {
                    Toast.makeText(context8, "No app found to open PDF", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}

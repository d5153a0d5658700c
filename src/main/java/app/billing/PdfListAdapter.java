/*
 * Lists rows for PdfListActivity, each item being a String[] whose element 1 is the shown title.
 * Every bind reuses a recycled row when one is given and sets fresh listeners on the title and
 * delete icon carrying the current item and position, so a recycled row never acts on its previous
 * item.
 */
package app.billing;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.kashem.mealtracker.PdfListActivity;
import com.kashem.mealtracker.R;

import java.util.ArrayList;

public final class PdfListAdapter extends ArrayAdapter {
    public final ArrayList items;
    public final PdfDatabaseHelper callback;
    public final PdfListActivity activity;

    public PdfListAdapter(PdfListActivity activity, ArrayList items, PdfDatabaseHelper callback) {
        super(activity, R.layout.pdf_list_item, items);
        this.items = items;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(this.getContext()).inflate(R.layout.pdf_list_item, parent, false);
        }

        TextView titleText;
        ImageView deleteIcon = (ImageView)convertView.findViewById(R.id.deleteIcon);
        titleText = (TextView)convertView.findViewById(R.id.pdfTitle);

        // Items must be String[] with at least two elements; a shorter array throws
        // ArrayIndexOutOfBoundsException.
        String[] item = (String[])this.items.get(position);
        titleText.setText(item[1]);
        titleText.setOnClickListener(new ActionClickListener4(this, 1, item));

        deleteIcon.setOnClickListener(new PdfDeleteListener(this, item, position));

        return convertView;
    }
}

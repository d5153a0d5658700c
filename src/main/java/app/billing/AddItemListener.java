/*
 * Handles the add button of the bill list's add-item dialog. It reads a name and a whole-number
 * amount, appends them to the host fragment's parallel name and amount lists, and raises its
 * running total. It then adds a dated row to the on-screen list and persists the data. The lists,
 * total and total view belong to the host, so the edit and delete listeners work on the same
 * state. A blank field changes nothing, and a non-integer amount shows a toast instead.
 */
package app.billing;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class AddItemListener implements DialogInterface.OnClickListener
{
    public final BillListFragment host;
    public final EditText nameInput;
    public final EditText amountInput;
    public final View rootView;

    public AddItemListener(
            BillListFragment host,
            EditText nameInput,
            EditText amountInput, View rootView)
    {
        this.host = host;
        this.nameInput = nameInput;
        this.amountInput = amountInput;
        this.rootView = rootView;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i)
    {
        View rootView = this.rootView;
        BillListFragment fragment = this.host;
        String name = nameInput.getText().toString().trim();
        String amountStr = amountInput.getText().toString().trim();
        if (!name.isEmpty() && !amountStr.isEmpty())
        {
            try
            {
                // Parsing happens before anything is changed, so an entry such as "12.5" throws
                // while the lists and total are still untouched.
                int amount = Integer.parseInt(amountStr);
                fragment.itemNames.add(name);
                fragment.itemAmounts.add(amount);
                fragment.bazarTotal += amount;
                fragment.totalView.setText(String.valueOf(fragment.bazarTotal));

                TextView newItemView = new TextView(fragment.getActivity());
                String todayDate = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                        .format(new Date());

                newItemView.setText(name + ": " + amount + " Tk, date: " + todayDate);
                newItemView.setTextSize(20);
                newItemView.setPadding(5, 5, 5, 5);
                ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                );
                params.setMargins(20, 10, 20, 20);
                newItemView.setLayoutParams(params);

                // The new item is always last, so its index is size minus one; after a third add,
                // for example, the row is bound to position 2.
                int position = fragment.itemNames.size() - 1;
                // Action 1 reaches the default branch of ItemClickListener, which opens the edit
                // dialog for this position.
                newItemView.setOnClickListener(new ItemClickListener(fragment, position, 1));
                ViewGroup mainLayout = rootView.findViewById(R.id.dataLayout);
                // Without a dataLayout in the root view the row is not displayed, but the item is
                // still saved below.
                if (mainLayout != null)
                {
                    mainLayout.addView(newItemView);
                }
                fragment.saveBazarItems();
            }
            catch (NumberFormatException e)
            {
                e.printStackTrace();
                Toast.makeText(fragment.getActivity(), "Please enter a valid amount.", Toast.LENGTH_SHORT).show();
            }
        }
    }
}

/*
 * Applies an edit to one bill-list item. It corrects the host's total by the difference between
 * the old and new amounts, replaces the name and amount at the same index in both lists, then
 * saves and rebuilds the list. A blank field cancels silently, and a non-integer amount shows a
 * toast without changing anything.
 */
package app.billing;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

public final class EditItemListener implements DialogInterface.OnClickListener
{
    /**
     * The amount the item had when the dialog opened; the total correction is right only while
     * this still matches the list entry.
     */
    public final int oldAmount;
    public final int position;
    public final BillListFragment host;

    public final EditText nameInput;

    public final EditText amountInput;

    public EditItemListener(
            BillListFragment host,
            EditText nameInput,
            EditText amountInput,
            int oldAmount, int position
    )
    {
        this.host = host;
        this.nameInput = nameInput;
        this.amountInput = amountInput;
        this.oldAmount = oldAmount;
        this.position = position;
    }

    @Override public final void onClick(DialogInterface dialogInterface, int i)
    {
        int oldAmount = this.oldAmount;
        int position = this.position;
        BillListFragment fragment = this.host;
        String name = nameInput.getText().toString().trim();
        String amountStr = amountInput.getText().toString().trim();
        if (!name.isEmpty() && !amountStr.isEmpty())
        {
            try
            {
                int newAmount = Integer.parseInt(amountStr);
                // For example, a total of 500 with an old amount of 120 and a new one of 150 gives
                // 500 - 120 + 150 = 530.
                fragment.bazarTotal = fragment.bazarTotal - oldAmount + newAmount;
                fragment.itemAmounts.set(position, newAmount);
                fragment.itemNames.set(position, name);
                fragment.totalView.setText(String.valueOf(fragment.bazarTotal));
                fragment.saveBazarItems();
                View rootView = fragment.getView();
                fragment.loadBazarItems(rootView);
            }
            catch (NumberFormatException e)
            {
                e.printStackTrace();
                Toast.makeText(fragment.getActivity(), "Please enter a valid amount.", Toast.LENGTH_SHORT).show();
            }
        }
    }
}

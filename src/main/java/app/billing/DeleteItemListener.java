/*
 * Confirms deletion of one bill-list item. It subtracts the item's amount from the host's total
 * and removes the entry at the same index from both parallel lists. It then saves and rebuilds the
 * list from the saved data.
 */
package app.billing;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

public final class DeleteItemListener implements DialogInterface.OnClickListener
{
    public final BillListFragment host;

    public final int position;

    public DeleteItemListener(BillListFragment host, int position)
    {
        this.host = host;
        this.position = position;
    }

    @Override public final void onClick(DialogInterface dialogInterface, int i)
    {
        BillListFragment fragment = this.host;
        int position = this.position;
        // The amount is read before the lists shrink, because afterwards this index refers to the
        // following item.
        int amount = fragment.itemAmounts.get(position);
        fragment.bazarTotal -= amount;

        // Because position is a primitive int, this calls remove by index, not remove of a
        // matching Integer value.
        fragment.itemAmounts.remove(position);
        fragment.itemNames.remove(position);
        fragment.saveBazarItems();
        View rootView = fragment.getView();

        fragment.loadBazarItems(rootView);

        Toast.makeText(
                fragment.getActivity(),
                "Item deleted",
                Toast.LENGTH_SHORT
        ).show();
    }
}

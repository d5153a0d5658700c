/*
 * Opens the host's edit dialog for a tapped bill-list row. It reads the current amount and name at
 * the stored position, so the dialog starts from the lists' present values. Both branches run
 * identical code, so the action value does not change the behaviour.
 */
package app.billing;

import android.view.View;

import java.util.ArrayList;

public final class ItemClickListener implements View.OnClickListener
{
    public final int action;

    public final BillListFragment host;

    public final int position;

    public ItemClickListener(BillListFragment host, int position, int action)
    {
        this.action = action;
        this.host = host;
        this.position = position;
    }

    @Override public final void onClick(View view)
    {
        switch (this.action)
        {
            case 0:
            {
                BillListFragment page = this.host;
                ArrayList<Integer> root = page.itemAmounts;
                int pos = this.position;
                // This unboxes the stored Integer; the position must still be within both lists,
                // or get throws.
                int save = root.get(pos);
                String label = page.itemNames.get(pos);
                page.showEditItemDialog(pos, save, label);
                return;
            }
            default:
            {
                BillListFragment page = this.host;
                ArrayList<Integer> root = page.itemAmounts;
                int pos = this.position;
                int save = root.get(pos);
                String label = page.itemNames.get(pos);
                page.showEditItemDialog(pos, save, label);
                return;
            }
        }
    }
}

/*
 * Shows a delete confirmation when a bill-list row is long-pressed. The Delete button passes the
 * stored position to DeleteItemListener, and Cancel is given no listener.
 */
package app.billing;

import android.view.View;

import builder.DialogBuilder;
import alert.AlertParams;

public final class DeleteItemLongClickListener implements View.OnLongClickListener
{
    public final BillListFragment host;

    public final int position;

    public DeleteItemLongClickListener(
            BillListFragment host,
            int position)
    {
        this.host = host;
        this.position = position;
    }

    @Override public final boolean onLongClick(View view)
    {
        BillListFragment fragment = this.host;
        DialogBuilder builder = new DialogBuilder(fragment.getActivity());
        AlertParams params = builder.params;
        params.title = "Delete Item";
        params.message = "Are you sure you want to delete this item?";
        builder.setPositiveButton("Delete", new DeleteItemListener(fragment, this.position));
        builder.setNegativeButton("Cancel", null);
        builder.show();
        // Returning true consumes the long press, so the row's ordinary click handler does not
        // also fire.
        return true;
    }
}

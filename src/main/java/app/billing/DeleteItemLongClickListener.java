package app.billing;

import android.view.View;

import I.i_2;
import e.d_2;

public final class DeleteItemLongClickListener implements View.OnLongClickListener
{
    public final BazarFragment host;

    public final int position;

    public DeleteItemLongClickListener(
            BazarFragment host,
            int position)
    {
        this.host = host;
        this.position = position;
    }

    /**
     * Asks for confirmation before deleting; returning true consumes the long click so no ordinary
     * click follows it.
     */
    @Override public final boolean onLongClick(View view)
    {
        BazarFragment fragment = this.host;
        i_2 builder = new i_2(fragment.h());
        d_2 params = (d_2) builder.b;
        params.d = "Delete Item";
        params.f = "Are you sure you want to delete this item?";
        builder.c("Delete", new DeleteItemListener(fragment, this.position));
        builder.b("Cancel", null);
        builder.f();
        return true;
    }
}

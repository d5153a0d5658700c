package listeners;

import android.view.View;

import app.billing.BillListFragment;

/**
 * Kind 3 (the only kind): clears the bazar list, saves the empty list and rebuilds the rows.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * The kind is stored but not read. The target must be a BillListFragment, or onClick throws
     * ClassCastException.
     */
    public ButtonClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        BillListFragment f = (BillListFragment) target;
        f.itemNames.clear();
        f.itemAmounts.clear();
        // The total is reset along with the lists, so the saved state is an empty list with a
        // total of 0.
        f.bazarTotal = 0;
        f.saveBazarItems();
        f.loadBazarItems(f.getView());
    }
}

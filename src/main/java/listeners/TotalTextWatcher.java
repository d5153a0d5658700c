package listeners;

import android.text.Editable;
import android.text.TextWatcher;

import actions.DelayedAction;
import app.billing.BillListFragment;

/**
 * Watches the bazar total; kind 1 saves it for the summary 500 ms after the last change
 * (DelayedAction kind 0), through the fragment's itemCounter/handler slot.
 */
public final class TotalTextWatcher implements TextWatcher {
    public final int kind;
    public final BillListFragment host;

    public TotalTextWatcher(int kind, BillListFragment host) {
        this.kind = kind;
        this.host = host;
    }

    /**
     * Only afterTextChanged acts. The other two callbacks are left empty.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Cancelling the pending save first means a burst of edits gives one save, 500 ms after
        // the last one.
        if (host.itemCounter != null) {
            host.handler.removeCallbacks(host.itemCounter);
        }
        // The new action is kept on the fragment so that the next change can cancel it.
        host.itemCounter = new DelayedAction(0, this);
        host.handler.postDelayed(host.itemCounter, 500);
    }
}

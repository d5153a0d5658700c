package actions;

import android.content.Context;

import app.billing.DebounceTextWatcher;
import app.billing.DebouncedTextWatcher;
import app.billing.InputTextWatcher;
import app.billing.ValueTextWatcher;
import listeners.TotalTextWatcher;

/**
 * Debounced work posted by the text watchers. The kind picks both the cast of target and the
 * work: 0 stores the bazar total for the summary, 5-29 click the host screen's save card; other
 * kinds do nothing. A target of the wrong type for its kind throws ClassCastException.
 */
public final class DelayedAction implements Runnable {
    public final int kind;
    /**
     * Held as Object so that one Runnable class serves every watcher type; the kind alone decides
     * which cast run() uses.
     */
    public final Object target;

    public DelayedAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // The host and its total view are read when the action runs, not when it was
                // posted, so the stored total is the text at that moment.
                TotalTextWatcher watcher = (TotalTextWatcher) this.target;
                // Stored as a String, which the summary reads with getString.
                watcher.host.getActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit()
                        .putString("total_marketing", watcher.host.totalView.getText().toString()).apply();
                return;
            }
            // performClick runs the card's own click listener, so the debounced save takes the
            // same path as a tap.
            case 5: case 6: case 7: case 8: case 9: case 10: case 11:
                ((DebounceTextWatcher) this.target).fragment.billCard.performClick(); // CalendarFragment2 save
                return;
            case 12: case 13: case 14: case 15: case 16: case 17: case 18:
                ((DebouncedTextWatcher) this.target).owner.saveCard.performClick(); // CalendarFragment save
                return;
            case 19: case 20: case 21: case 22: case 23: case 24: case 25:
                ((InputTextWatcher) this.target).fragment.saveCard.performClick(); // MealCountFragment save
                return;
            case 26: case 27: case 28: case 29:
                ((ValueTextWatcher) this.target).host.saveCard.performClick(); // BillFragment save
                return;
        }
    }
}

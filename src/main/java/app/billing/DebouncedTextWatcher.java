/*
 * Debounces edits to a CalendarFragment's text fields. After each change it cancels the fragment's
 * pending runnable on the fragment's handler and posts a new DelayedAction, so only the last edit
 * within the delay window runs. The mode given at construction picks both the action code passed
 * to DelayedAction and the delay. The pending runnable lives on the fragment rather than the
 * watcher. Every watcher built for the same fragment therefore shares one slot, and an edit in one
 * field cancels an action queued by another.
 */
package app.billing;

import util.InputUtils;
import actions.DelayedAction;

import android.text.Editable;
import android.text.TextWatcher;

public final class DebouncedTextWatcher implements TextWatcher {
    /**
     * Selects the branch in afterTextChanged: 0 through 5 each have a case, and any other value
     * takes the default branch.
     */
    public final int mode;
    public final CalendarFragment owner;

    public DebouncedTextWatcher(CalendarFragment calendarFragment, int mode) {
        this.mode = mode;
        this.owner = calendarFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Every branch ends in return, so no case falls through to the next.
        switch (this.mode) {
            case 0:
                CalendarFragment calendarFragment = this.owner;
                String trim = editable.toString().trim();
                try {
                    // Non-numeric text such as "abc" throws here and is swallowed below, which
                    // leaves any pending action untouched.
                    double parseDouble = Double.parseDouble(trim);
                    // Only values from 0.5 to 93.0 inclusive schedule anything. "2.5" posts the
                    // action after 2000 ms, while "100" or "0.4" returns without cancelling the
                    // earlier pending runnable.
                    if (parseDouble >= 0.5d && parseDouble <= 93.0d) {
                        Runnable runnable = calendarFragment.pendingRunnable;
                        if (runnable != null) {
                            // Removing the previous runnable before posting is what makes this a
                            // debounce; without it, each keystroke would queue its own delayed
                            // action.
                            calendarFragment.handler.removeCallbacks(runnable);
                        }
                        DelayedAction delayedAction = new DelayedAction(12, this);
                        // Stored before posting so that the next edit can find and cancel this
                        // exact instance.
                        calendarFragment.pendingRunnable = delayedAction;
                        calendarFragment.handler.postDelayed(delayedAction, 2000L);
                        return;
                    }
                    return;
                } catch (NumberFormatException unused) {
                    return;
                }
            case 1:
                // Empty text neither schedules a new action nor cancels the pending one.
                if (InputUtils.isEmpty(editable)) {
                    return;
                }
                CalendarFragment calendarFragment2 = this.owner;
                Runnable runnable2 = calendarFragment2.pendingRunnable;
                if (runnable2 != null) {
                    calendarFragment2.handler.removeCallbacks(runnable2);
                }
                DelayedAction delayedAction2 = new DelayedAction(13, this);
                calendarFragment2.pendingRunnable = delayedAction2;
                // Mode 1 and the default branch use the shortest delay, 200 ms; modes 2 to 5 wait
                // 500 ms.
                calendarFragment2.handler.postDelayed(delayedAction2, 200L);
                return;
            case 2:
                if (InputUtils.isEmpty(editable)) {
                    return;
                }
                CalendarFragment calendarFragment3 = this.owner;
                Runnable runnable3 = calendarFragment3.pendingRunnable;
                if (runnable3 != null) {
                    calendarFragment3.handler.removeCallbacks(runnable3);
                }
                DelayedAction delayedAction3 = new DelayedAction(14, this);
                calendarFragment3.pendingRunnable = delayedAction3;
                calendarFragment3.handler.postDelayed(delayedAction3, 500L);
                return;
            case 3:
                if (InputUtils.isEmpty(editable)) {
                    return;
                }
                CalendarFragment calendarFragment4 = this.owner;
                Runnable runnable4 = calendarFragment4.pendingRunnable;
                if (runnable4 != null) {
                    calendarFragment4.handler.removeCallbacks(runnable4);
                }
                DelayedAction delayedAction4 = new DelayedAction(15, this);
                calendarFragment4.pendingRunnable = delayedAction4;
                calendarFragment4.handler.postDelayed(delayedAction4, 500L);
                return;
            case 4:
                if (InputUtils.isEmpty(editable)) {
                    return;
                }
                CalendarFragment calendarFragment5 = this.owner;
                Runnable runnable5 = calendarFragment5.pendingRunnable;
                if (runnable5 != null) {
                    calendarFragment5.handler.removeCallbacks(runnable5);
                }
                DelayedAction delayedAction5 = new DelayedAction(16, this);
                calendarFragment5.pendingRunnable = delayedAction5;
                calendarFragment5.handler.postDelayed(delayedAction5, 500L);
                return;
            case 5:
                if (InputUtils.isEmpty(editable)) {
                    return;
                }
                CalendarFragment calendarFragment6 = this.owner;
                Runnable runnable6 = calendarFragment6.pendingRunnable;
                if (runnable6 != null) {
                    calendarFragment6.handler.removeCallbacks(runnable6);
                }
                DelayedAction delayedAction6 = new DelayedAction(17, this);
                calendarFragment6.pendingRunnable = delayedAction6;
                calendarFragment6.handler.postDelayed(delayedAction6, 500L);
                return;
            // Any mode outside 0 to 5 lands here and posts action code 18.
            default:
                if (InputUtils.isEmpty(editable)) {
                    return;
                }
                CalendarFragment calendarFragment7 = this.owner;
                Runnable runnable7 = calendarFragment7.pendingRunnable;
                if (runnable7 != null) {
                    calendarFragment7.handler.removeCallbacks(runnable7);
                }
                DelayedAction delayedAction7 = new DelayedAction(18, this);
                calendarFragment7.pendingRunnable = delayedAction7;
                calendarFragment7.handler.postDelayed(delayedAction7, 200L);
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
        // Both of these callbacks only read the mode; all the work happens in afterTextChanged
        // once the edit is complete.
        int i5 = this.mode;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
        int i5 = this.mode;
    }
}

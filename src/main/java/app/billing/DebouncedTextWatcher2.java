/*
 * Debounces edits to input fields of MealTrackerFragment by posting a DelayedActionRunnable on the
 * host's handler, with a code chosen by mode: 0→3, 1→4, 2→5, 3→6, 4→7, 5→8, anything else→9. All
 * modes share the host's single pendingRunnable slot, so a new edit in any watched field cancels
 * whatever action is still waiting, not only its own. Mode 0 also requires a number from 0.5 to 93
 * and waits 2000 ms; the other modes wait 500 ms and skip empty text. Only afterTextChanged acts;
 * the other two TextWatcher callbacks are empty.
 */
package app.billing;

import android.text.Editable;
import android.text.TextWatcher;

import util.InputUtils;

public final class DebouncedTextWatcher2 implements TextWatcher {
    public final int mode; // Field to represent the mode of operation
    public final MealTrackerFragment host;
    public DebouncedTextWatcher2(MealTrackerFragment host, int mode) {
        this.mode = mode;
        this.host = host;
    }
    private final void ignoreEventA(int s, int start, int count, CharSequence before) {
    }
    private final void ignoreEventB(int s, int start, int count, CharSequence before) {
    }
    private final void ignoreEventC(int s, int start, int count, CharSequence before) {
    }
    private final void ignoreEventD(int s, int start, int count, CharSequence before) {
    }
    private final void ignoreEventE(int s, int start, int count, CharSequence before) {
    }
    private final void ignoreEventF(int s, int start, int count, CharSequence before) {
    }
    private final void ignoreEventG(int s, int start, int count, CharSequence before) {
    }
    private final void ignoreEventH(int s, int start, int count, CharSequence before) {
    }
    private final void ignoreEventI(int s, int start, int count, CharSequence before) {
    }
    private final void ignoreEventJ(int s, int start, int count, CharSequence before) {
    }
    private final void ignoreEventK(int s, int start, int count, CharSequence before) {
    }
    private final void ignoreEventL(int s, int start, int count, CharSequence before) {
    }
    private final void ignoreEventM(int s, int start, int count, CharSequence before) {
    }
    private final void ignoreEventN(int s, int start, int count, CharSequence before) {
    }



    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        switch (mode) {
            case 1: {
                // Empty text returns before the cancel step, so clearing a field leaves any
                // earlier pending action in place.
                if (InputUtils.isEmpty(s)) return;
                if (host.pendingRunnable != null) host.handler.removeCallbacks(host.pendingRunnable);
                // Passes this watcher to the runnable together with the action code.
                host.pendingRunnable = new DelayedActionRunnable(4, this);
                // Fires 500 ms after the last edit; three keystrokes typed 200 ms apart produce a
                // single run, 500 ms after the third.
                host.handler.postDelayed(host.pendingRunnable, 500);
                return;
            }
            case 2: {
                if (InputUtils.isEmpty(s)) return;
                if (host.pendingRunnable != null) host.handler.removeCallbacks(host.pendingRunnable);
                host.pendingRunnable = new DelayedActionRunnable(5, this);
                host.handler.postDelayed(host.pendingRunnable, 500);
                return;
            }
            case 3: {
                if (InputUtils.isEmpty(s)) return;
                if (host.pendingRunnable != null) host.handler.removeCallbacks(host.pendingRunnable);
                host.pendingRunnable = new DelayedActionRunnable(6, this);
                host.handler.postDelayed(host.pendingRunnable, 500);
                return;
            }
            case 0: {
                // Trimmed before parsing, so "12.5 " parses as 12.5; empty or non-numeric text
                // throws NumberFormatException and is ignored.
                String input = s.toString().trim();
                try {
                    double monthlyPrice = Double.parseDouble(input);
                    // Both bounds are inclusive; 0.4, 94 or NaN fail the test and, unlike the
                    // other modes, do not cancel the action already pending.
                    if (monthlyPrice >= 0.5 && monthlyPrice <= 93) {
                        if (host.pendingRunnable != null)
                            host.handler.removeCallbacks(host.pendingRunnable);
                        host.pendingRunnable = new DelayedActionRunnable(3, this);
                        // Waits longer than the other modes, 2000 ms after the last valid edit.
                        host.handler.postDelayed(host.pendingRunnable, 2000);
                    }
                } catch (NumberFormatException e) {
                }
                return;
            }
            case 4: {
                if (InputUtils.isEmpty(s)) return;
                if (host.pendingRunnable != null) host.handler.removeCallbacks(host.pendingRunnable);
                host.pendingRunnable = new DelayedActionRunnable(7, this);
                host.handler.postDelayed(host.pendingRunnable, 500);
                return;
            }
            case 5: {
                if (InputUtils.isEmpty(s)) return;
                if (host.pendingRunnable != null) host.handler.removeCallbacks(host.pendingRunnable);
                host.pendingRunnable = new DelayedActionRunnable(8, this);
                host.handler.postDelayed(host.pendingRunnable, 500);
                return;
            }
            // Reached for mode 6 and any other value not listed above.
            default:
                if (InputUtils.isEmpty(s)) return;
                if (host.pendingRunnable != null) host.handler.removeCallbacks(host.pendingRunnable);
                host.pendingRunnable = new DelayedActionRunnable(9, this);
                host.handler.postDelayed(host.pendingRunnable, 500);
        }
    }
}

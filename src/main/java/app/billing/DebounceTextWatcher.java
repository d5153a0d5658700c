/*
 * Debounces edits for a CalendarFragment2. Each edit cancels the action pending on the fragment's
 * handler and posts a new DelayedAction, whose code and delay depend on kind. Every watcher on the
 * same fragment shares the single fragment.pendingRunnable slot, so at any moment only the action
 * from the most recent qualifying edit is still waiting. Only afterTextChanged does any work; the
 * other two callbacks switch on kind but every branch is empty.
 */
package app.billing;

import android.text.Editable;
import android.text.TextWatcher;

import actions.DelayedAction;
import util.InputUtils;

public final class DebounceTextWatcher implements TextWatcher {
    /**
     * Host that supplies both the handler and the shared pendingRunnable slot. An edit seen by a
     * watcher of one kind therefore cancels an action still pending from a watcher of another
     * kind.
     */
    public final CalendarFragment2 fragment;

    /**
     * Fixed at construction. The values 0 to 5 each have their own branch; any other value falls
     * to default.
     */
    public final int kind;

    public DebounceTextWatcher(CalendarFragment2 fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Kind 0 runs its check on the parsed number, while every other kind checks only for
        // non-empty text.
        switch (kind) {
            case 0: {
                // Leading and trailing blanks are dropped before parsing, so " 4 " is read as 4.0.
                String value = editable.toString().trim();
                try {
                    // An empty or non-numeric string such as "" or "12abc" throws
                    // NumberFormatException. The catch below then swallows it, so nothing is
                    // cancelled or posted.
                    double count = Double.parseDouble(value);
                    // The range is inclusive: 0.5 and 93 schedule an action. Values such as 0.4 or
                    // 93.5 do nothing and leave any earlier pending action in place.
                    if (count >= 0.5 && count <= 93) {
                        if (fragment.pendingRunnable != null) {
                            // Cancelling first is what makes this a debounce. Without it, every
                            // qualifying keystroke would leave its own action queued and all of
                            // them would run.
                            fragment.handler.removeCallbacks(fragment.pendingRunnable);
                        }
                        fragment.pendingRunnable = new DelayedAction(5, this);
                        // The action runs 2000 ms after the last in-range edit. If the user types
                        // 1 and then 12 within that window, only the action posted for 12 runs.
                        fragment.handler.postDelayed(fragment.pendingRunnable, 2000);
                    }
                } catch (NumberFormatException ignored) {
                    // Input is not a valid number
                }
            }
            break;
            case 1: {
                // Empty text (InputUtils.isEmpty) does not cancel or reschedule anything.
                if (!InputUtils.isEmpty(editable)) {
                    CalendarFragment2 fragment2 = fragment;
                    if (fragment2.pendingRunnable != null) {
                        fragment2.handler.removeCallbacks(fragment2.pendingRunnable);
                    }
                    // Kinds 1 to 4 and default post codes 6, 7, 8, 9 and 11 with a 200 ms delay.
                    // The first three of those are in the branches below.
                    this.fragment.pendingRunnable = new DelayedAction(6, this);
                    this.fragment.handler.postDelayed(this.fragment.pendingRunnable, 200);
                }
            }
            break;
            case 2: {
                if (!InputUtils.isEmpty(editable)) {
                    CalendarFragment2 fragment2 = fragment;
                    if (fragment2.pendingRunnable != null) {
                        fragment2.handler.removeCallbacks(fragment2.pendingRunnable);
                    }
                    this.fragment.pendingRunnable = new DelayedAction(7, this);
                    this.fragment.handler.postDelayed(this.fragment.pendingRunnable, 200);
                }
            }
            break;
            case 3: {
                if (!InputUtils.isEmpty(editable)) {
                    CalendarFragment2 fragment2 = fragment;
                    if (fragment2.pendingRunnable != null) {
                        fragment2.handler.removeCallbacks(fragment2.pendingRunnable);
                    }
                    this.fragment.pendingRunnable = new DelayedAction(8, this);
                    this.fragment.handler.postDelayed(this.fragment.pendingRunnable, 200);
                }
            }
            break;
            case 4: {
                if (!InputUtils.isEmpty(editable)) {
                    CalendarFragment2 fragment2 = fragment;
                    if (fragment2.pendingRunnable != null) {
                        fragment2.handler.removeCallbacks(fragment2.pendingRunnable);
                    }
                    this.fragment.pendingRunnable = new DelayedAction(9, this);
                    this.fragment.handler.postDelayed(this.fragment.pendingRunnable, 200);
                }
            }
            break;
            case 5: {
                if (!InputUtils.isEmpty(editable)) {
                    CalendarFragment2 fragment2 = fragment;
                    if (fragment2.pendingRunnable != null) {
                        fragment2.handler.removeCallbacks(fragment2.pendingRunnable);
                    }
                    this.fragment.pendingRunnable = new DelayedAction(10, this);
                    // Kind 5 is the only text branch with a 500 ms wait. It posts code 10.
                    this.fragment.handler.postDelayed(this.fragment.pendingRunnable, 500);
                }
            }
            break;
            default: {
                if (!InputUtils.isEmpty(editable)) {
                    CalendarFragment2 fragment2 = fragment;
                    if (fragment2.pendingRunnable != null) {
                        fragment2.handler.removeCallbacks(fragment2.pendingRunnable);
                    }
                    this.fragment.pendingRunnable = new DelayedAction(11, this);
                    this.fragment.handler.postDelayed(this.fragment.pendingRunnable, 200);
                }
            }
            break;
        }
    }

    /**
     * Every branch is empty, so kind has no effect here. The switch only mirrors the layout of
     * afterTextChanged.
     */
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (kind) {
            case 0: {
            }
            break;
            case 1: {
            }
            break;
            case 2: {
            }
            break;
            case 3: {
            }
            break;
            case 4: {
            }
            break;
            case 5: {
            }
            break;
            default: {
            }
            break;
        }
    }

    /**
     * As in beforeTextChanged, every branch is empty and no state is touched.
     */
    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (kind) {
            case 0: {
            }
            break;
            case 1: {
            }
            break;
            case 2: {
            }
            break;
            case 3: {
            }
            break;
            case 4: {
            }
            break;
            case 5: {
            }
            break;
            default: {
            }
            break;
        }
    }
}

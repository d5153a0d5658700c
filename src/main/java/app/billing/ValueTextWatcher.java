/*
 * Debounces saves for the BillFragment's input fields. After each edit, the chosen branch cancels
 * the runnable held in the host's smsEnabled field and posts a new one on the host's handler, so
 * only the last edit within the delay leads to a run. Action 0 accepts only numbers from 0.5 to
 * 93.0 and waits 2000 ms, while the other actions need non-empty text and wait 500 ms. Actions 4,
 * 5 and the default post DelayedActionRunnable kinds 0 to 2, which click the host's saveCard.
 */
package app.billing;

import android.text.Editable;
import android.text.TextWatcher;

import actions.DelayedAction;
import util.InputUtils;

public final class ValueTextWatcher implements TextWatcher {
    /**
     * Chooses the branch in afterTextChanged; values 0 to 5 have their own case and any other
     * value takes the default.
     */
    public final int action;
    public final BillFragment host;

    public ValueTextWatcher(BillFragment mealCountFragment2, int action) {
        this.action = action;
        this.host = mealCountFragment2;
    }

    private void noopChangeA(int start, int before, int count, CharSequence s) {
    }

    private void noopChangeB(int start, int before, int count, CharSequence s) {
    }

    private void noopChangeC(int start, int before, int count, CharSequence s) {
    }

    private void noopChangeD(int start, int before, int count, CharSequence s) {
    }

    private void noopChangeE(int start, int before, int count, CharSequence s) {
    }

    private void noopChangeF(int start, int before, int count, CharSequence s) {
    }

    private void noopChangeG(int start, int before, int count, CharSequence s) {
    }

    private void noopChangeH(int start, int before, int count, CharSequence s) {
    }

    private void noopChangeI(int start, int before, int count, CharSequence s) {
    }

    private void noopChangeJ(int start, int before, int count, CharSequence s) {
    }

    private void noopChangeK(int start, int before, int count, CharSequence s) {
    }

    private void noopChangeL(int start, int before, int count, CharSequence s) {
    }

    private void noopChangeM(int start, int before, int count, CharSequence s) {
    }

    private void noopChangeN(int start, int before, int count, CharSequence s) {
    }

    /**
     * Every branch returns at once, so nothing happens before a change, whatever the action.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { switch (this.action) { case 0: return; case 1: return; case 2: return; case 3: return; case 4: return; case 5: return; case 6: return; case 7: return; case 8: return; case 9: return; case 10: return; case 11: return; case 12: return; case 13: return; case 14: return; case 15: return; case 16: return; case 17: return; case 18: return; case 19: return; case 20: return; default: } }
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // All watchers of one host share the single smsEnabled slot and its handler, so an edit in
        // one field cancels another field's save that has not run yet. For example, typing in
        // field A and then field B within 500 ms leaves only B's runnable.
        switch (this.action) {
            case 0: {
                BillFragment mealCountFragment2 = this.host;
                // The value is trimmed before parsing, so " 12.5 " is read as 12.5.
                String value = s.toString().trim();
                try {
                    double price = Double.parseDouble(value);
                    // Both bounds are inclusive: 0.5 and 93.0 schedule a run, while 0.4 or 93.5 do
                    // nothing and leave any earlier pending runnable in place.
                    if (price >= 0.5 && price <= 93.0) {
                        Runnable runnable = mealCountFragment2.smsEnabled;
                        if (runnable != null) {
                            mealCountFragment2.handler.removeCallbacks(runnable); // Remove the pending save
                        }
                        // A fresh runnable is created for each edit and stored before posting, so
                        // the next edit can find and remove exactly this instance.
                        mealCountFragment2.smsEnabled = new DelayedAction(26, this);
                        mealCountFragment2.handler.postDelayed(mealCountFragment2.smsEnabled, 2000);
                    }
                } catch (NumberFormatException e) {
                    // Text that is not a number, such as an empty field or "abc", ends the branch
                    // without cancelling or scheduling anything.
                    return;
                }
                return;
            }
            case 1: {
                BillFragment mealCountFragment2 = this.host;
                // Text that InputUtils.isEmpty reports as empty neither cancels nor schedules, so
                // clearing a field still lets a run queued by an earlier edit fire.
                if (!InputUtils.isEmpty(s)) {
                    Runnable runnable = mealCountFragment2.smsEnabled;
                    if (runnable != null) {
                        mealCountFragment2.handler.removeCallbacks(runnable); // Remove the pending save
                    }
                    mealCountFragment2.smsEnabled = new DelayedAction(27, this);
                    mealCountFragment2.handler.postDelayed(mealCountFragment2.smsEnabled, 500);
                    return;
                }
                return;
            }
            case 2: {
                BillFragment mealCountFragment22 = this.host;
                if (!InputUtils.isEmpty(s)) {
                    Runnable runnable = mealCountFragment22.smsEnabled;
                    if (runnable != null) {
                        mealCountFragment22.handler.removeCallbacks(runnable); // Remove the pending save
                    }
                    mealCountFragment22.smsEnabled = new DelayedAction(28, this);
                    mealCountFragment22.handler.postDelayed(mealCountFragment22.smsEnabled, 500);
                    return;
                }
                return;
            }
            case 3: {
                BillFragment mealCountFragment2 = this.host;
                if (!InputUtils.isEmpty(s)) {
                    Runnable runnable = mealCountFragment2.smsEnabled;
                    if (runnable != null) {
                        mealCountFragment2.handler.removeCallbacks(runnable); // Remove the pending save
                    }
                    mealCountFragment2.smsEnabled = new DelayedAction(29, this);
                    mealCountFragment2.handler.postDelayed(mealCountFragment2.smsEnabled, 500);
                    return;
                }
                return;
            }
            case 4: {
                BillFragment mealCountFragment22 = this.host;
                if (!InputUtils.isEmpty(s)) {
                    Runnable runnable = mealCountFragment22.smsEnabled;
                    if (runnable != null) {
                        mealCountFragment22.handler.removeCallbacks(runnable); // Remove the pending save
                    }
                    // Kinds 0 to 2 match the DelayedActionRunnable branches that cast the target
                    // back to ValueTextWatcher, so this watcher must be the target passed.
                    mealCountFragment22.smsEnabled = new DelayedActionRunnable(0, this);
                    mealCountFragment22.handler.postDelayed(mealCountFragment22.smsEnabled, 500);
                    return;
                }
                return;
            }
            case 5: {
                BillFragment mealCountFragment2 = this.host;
                if (!InputUtils.isEmpty(s)) {
                    Runnable runnable = mealCountFragment2.smsEnabled;
                    if (runnable != null) {
                        mealCountFragment2.handler.removeCallbacks(runnable); // Remove the pending save
                    }
                    mealCountFragment2.smsEnabled = new DelayedActionRunnable(1, this);
                    mealCountFragment2.handler.postDelayed(mealCountFragment2.smsEnabled, 500);
                    return;
                }
                return;
            }
            default: {
                BillFragment mealCountFragment2 = this.host;
                if (!InputUtils.isEmpty(s)) {
                    Runnable runnable = mealCountFragment2.smsEnabled;
                    if (runnable != null) {
                        mealCountFragment2.handler.removeCallbacks(runnable); // Remove the pending save
                    }
                    mealCountFragment2.smsEnabled = new DelayedActionRunnable(2, this);
                    mealCountFragment2.handler.postDelayed(mealCountFragment2.smsEnabled, 500);
                    return;
                }
                return;
            }
        }
    }
}

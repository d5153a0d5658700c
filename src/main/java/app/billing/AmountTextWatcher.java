/*
 * Debounces edits in the meal calendar's input fields. After each change it cancels whatever
 * delayed task the host fragment has pending and posts a new DelayedActionRunnable whose code
 * identifies the field. Every watcher shares the host's handler and its single pendingRunnable
 * slot, so typing in one field cancels a pending action started from any other field. Action 0
 * schedules only for a numeric value from 0.5 to 93 and waits 2000 ms. The other actions fire for
 * any non-empty text after 200 or 500 ms.
 */
package app.billing;

import android.text.Editable;
import android.text.TextWatcher;

import util.InputUtils;

public final class AmountTextWatcher implements TextWatcher
{
    /**
     * Selects the field: actions 0 to 5 post runnable codes 10 to 15, and any other value posts
     * 16.
     */
    public final int action;

    public final MealCalendarFragment host;

    public AmountTextWatcher(MealCalendarFragment host, int action)
    {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void afterTextChanged(Editable editable)
    {
        switch (this.action)
        {
            case 0:
            {
                MealCalendarFragment fragment = this.host;
                String input = editable.toString().trim();
                try
                {
                    // Text that is not a number, including empty text, throws and is swallowed,
                    // and the earlier pending runnable stays scheduled.
                    double value = Double.parseDouble(input);
                    // A value outside the range, such as 0.4 or 94, also leaves the earlier
                    // runnable in place instead of replacing it.
                    if (value >= 0.5 && value <= 93)
                    {
                        // Removing the old task before posting a new one lets only the last change
                        // run: typing "1" then "12" within two seconds runs code 10 once, two
                        // seconds after "12".
                        if (fragment.pendingRunnable != null)
                        {
                            fragment.handler.removeCallbacks(fragment.pendingRunnable);
                        }
                        Runnable runnable = new DelayedActionRunnable(10, this);
                        fragment.pendingRunnable = runnable;
                        fragment.handler.postDelayed(runnable, 2000);
                    }
                }
                catch (NumberFormatException ignored) {
                }
                return;
            }
            case 1:
            {
                // Here only the presence of text gates scheduling; the content is not parsed or
                // range-checked as in action 0.
                if (!InputUtils.isEmpty(editable))
                {
                    MealCalendarFragment fragment = this.host;
                    if (fragment.pendingRunnable != null)
                    {
                        fragment.handler.removeCallbacks(fragment.pendingRunnable);
                    }
                    Runnable runnable = new DelayedActionRunnable(11, this);
                    fragment.pendingRunnable = runnable;
                    fragment.handler.postDelayed(runnable, 200);
                }
                return;
            }
            case 2:
            {
                if (!InputUtils.isEmpty(editable))
                {
                    MealCalendarFragment fragment = this.host;
                    if (fragment.pendingRunnable != null)
                    {
                        fragment.handler.removeCallbacks(fragment.pendingRunnable);
                    }
                    Runnable runnable = new DelayedActionRunnable(12, this);
                    fragment.pendingRunnable = runnable;
                    fragment.handler.postDelayed(runnable, 200);
                }
                return;
            }
            // Actions 3 to 5 and the default wait 500 ms, longer than the 200 ms of actions 1 and
            // 2.
            case 3:
            {
                if (!InputUtils.isEmpty(editable))
                {
                    MealCalendarFragment fragment = this.host;
                    if (fragment.pendingRunnable != null)
                    {
                        fragment.handler.removeCallbacks(fragment.pendingRunnable);
                    }
                    Runnable runnable = new DelayedActionRunnable(13, this);
                    fragment.pendingRunnable = runnable;
                    fragment.handler.postDelayed(runnable, 500);
                }
                return;
            }
            case 4:
            {
                if (!InputUtils.isEmpty(editable))
                {
                    MealCalendarFragment fragment = this.host;
                    if (fragment.pendingRunnable != null)
                    {
                        fragment.handler.removeCallbacks(fragment.pendingRunnable);
                    }
                    Runnable runnable = new DelayedActionRunnable(14, this);
                    fragment.pendingRunnable = runnable;
                    fragment.handler.postDelayed(runnable, 500);
                }
                return;
            }
            case 5:
            {
                if (!InputUtils.isEmpty(editable))
                {
                    MealCalendarFragment fragment = this.host;
                    if (fragment.pendingRunnable != null)
                    {
                        fragment.handler.removeCallbacks(fragment.pendingRunnable);
                    }
                    Runnable runnable = new DelayedActionRunnable(15, this);
                    fragment.pendingRunnable = runnable;
                    fragment.handler.postDelayed(runnable, 500);
                }
                return;
            }
            // Any action outside 0 to 5 arrives here and posts code 16.
            default:
            {
                if (!InputUtils.isEmpty(editable))
                {
                    MealCalendarFragment fragment = this.host;
                    if (fragment.pendingRunnable != null)
                    {
                        fragment.handler.removeCallbacks(fragment.pendingRunnable);
                    }
                    Runnable runnable = new DelayedActionRunnable(16, this);
                    fragment.pendingRunnable = runnable;
                    fragment.handler.postDelayed(runnable, 500);
                }
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int i1, int i2, int i3)
    {
        int ignored1 = this.action;
    }

    @Override
    public final void onTextChanged(CharSequence text, int i1, int i2, int i3)
    {
        int ignored2 = this.action;
    }
}

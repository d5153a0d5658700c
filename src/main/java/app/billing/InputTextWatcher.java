/*
 * Only afterTextChanged does work. For kinds 0 to 5 and the default, it cancels the runnable held
 * in fragment.refreshTask, stores a new DelayedAction carrying this watcher and a per-kind code
 * from 19 to 25, and posts it on fragment.handler. All watchers of a fragment share that one
 * refreshTask slot, so typing in any watched field cancels a refresh still pending from another
 * field. Kind 0 waits 2000 ms and reacts only to numbers from 0.5 to 93; the other kinds wait 200
 * ms for any non-empty text.
 */
package app.billing;

import android.text.Editable;
import android.text.TextWatcher;

import actions.DelayedAction;
import util.InputUtils;

/**
 * Watches one input field and schedules a deferred refresh; kind picks the field and the
 * DelayedAction code.
 */
public final class InputTextWatcher implements TextWatcher {

    /**
     * Kinds 0 to 5 have explicit branches in afterTextChanged, and any other value uses the
     * default branch with code 25.
     */
    public final int kind;
    public final MealCountFragment fragment;

    public InputTextWatcher(MealCountFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    private void onTextEntered(int start, int before, int count, CharSequence s) {
    }

    private void onTextRemoved(int start, int before, int count, CharSequence s) {
    }

    private void onTextReplaced(int start, int before, int count, CharSequence s) {
    }

    private void onInputPaused(int start, int before, int count, CharSequence s) {
    }

    private void onInputResumed(int start, int before, int count, CharSequence s) {
    }

    private void onSelectionChanged(int start, int before, int count, CharSequence s) {
    }

    private void onCompositionStarted(int start, int before, int count, CharSequence s) {
    }

    private void onCompositionEnded(int start, int before, int count, CharSequence s) {
    }

    private void onInputFocused(int start, int before, int count, CharSequence s) {
    }

    private void onInputBlurred(int start, int before, int count, CharSequence s) {
    }

    private void onValueCommitted(int start, int before, int count, CharSequence s) {
    }

    private void onValueReverted(int start, int before, int count, CharSequence s) {
    }

    private void onValuePending(int start, int before, int count, CharSequence s) {
    }

    private void onValueSettled(int start, int before, int count, CharSequence s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        switch (kind) {
            case 0:
            case 1: {
                return;
            }
            case 2:
            case 3:
            case 4:
            case 5:
            default:
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
        switch (kind) {
            case 0: {
                // Anything Double.parseDouble rejects, such as "" or "1,5", is swallowed and
                // schedules nothing. A parsed value outside 0.5 to 93 is ignored too, and "NaN"
                // fails both comparisons. Example: "12.5" passes, while "0.4" or "100" leave any
                // pending task in place.
                String input = s.toString().trim();
                try {
                    double value = Double.parseDouble(input);
                    if (value >= 0.5 && value <= 93.0) {
                        // Debounce: drop the pending task and schedule a new one
                        Runnable pending = fragment.refreshTask;
                        if (pending != null) {
                            fragment.handler.removeCallbacks(pending);
                        }
                        // The task is stored in refreshTask before posting so that the next
                        // keystroke can find and cancel it.
                        DelayedAction task = new DelayedAction(19, this);
                        fragment.refreshTask = task;
                        // Each accepted keystroke restarts the two-second wait, so only the last
                        // value typed within that wait reaches the task.
                        fragment.handler.postDelayed(task, 2000L);
                    }
                } catch (NumberFormatException ignored) {
                }
                return;
            }
            case 1:
                // No parsing happens here: any text InputUtils.isEmpty accepts schedules a task
                // after 200 ms. Text it rejects schedules nothing and also leaves an earlier
                // pending task in place, so that task still runs.
                if (!InputUtils.isEmpty(s)) {
                    Runnable pending = fragment.refreshTask;
                    if (pending != null) {
                        fragment.handler.removeCallbacks(pending);
                    }
                    DelayedAction task = new DelayedAction(20, this);
                    fragment.refreshTask = task;
                    fragment.handler.postDelayed(task, 200L);
                }
                return;
            case 2:
                if (!InputUtils.isEmpty(s)) {
                    Runnable pending = fragment.refreshTask;
                    if (pending != null) {
                        fragment.handler.removeCallbacks(pending);
                    }
                    DelayedAction task = new DelayedAction(21, this);
                    fragment.refreshTask = task;
                    fragment.handler.postDelayed(task, 200L);
                }
                return;
            case 3:
                if (!InputUtils.isEmpty(s)) {
                    Runnable pending = fragment.refreshTask;
                    if (pending != null) {
                        fragment.handler.removeCallbacks(pending);
                    }
                    DelayedAction task = new DelayedAction(22, this);
                    fragment.refreshTask = task;
                    fragment.handler.postDelayed(task, 200L);
                }
                return;
            case 4:
                if (!InputUtils.isEmpty(s)) {
                    Runnable pending = fragment.refreshTask;
                    if (pending != null) {
                        fragment.handler.removeCallbacks(pending);
                    }
                    DelayedAction task = new DelayedAction(23, this);
                    fragment.refreshTask = task;
                    fragment.handler.postDelayed(task, 200L);
                }
                return;
            case 5:
                if (!InputUtils.isEmpty(s)) {
                    Runnable pending = fragment.refreshTask;
                    if (pending != null) {
                        fragment.handler.removeCallbacks(pending);
                    }
                    DelayedAction task = new DelayedAction(24, this);
                    fragment.refreshTask = task;
                    fragment.handler.postDelayed(task, 200L);
                }
                return;
            default:
                // The default branch mirrors kinds 1 to 5 and differs only in its code, 25.
                if (!InputUtils.isEmpty(s)) {
                    Runnable pending = fragment.refreshTask;
                    if (pending != null) {
                        fragment.handler.removeCallbacks(pending);
                    }
                    DelayedAction task = new DelayedAction(25, this);
                    fragment.refreshTask = task;
                    fragment.handler.postDelayed(task, 200L);
                }
                return;
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Every kind returns at once; all work waits until afterTextChanged.
        switch (kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            default:
                return;
        }
    }

}

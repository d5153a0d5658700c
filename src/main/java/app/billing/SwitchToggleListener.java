/*
 * Applies a confirmed meal switch change to the host fragment's running total and allows a switch
 * to be turned off only within one hour of being turned on. Each branch reads the switch's last
 * on-time from the "SwitchPrefs" store. It then turns the switch off, refuses with a toast, or
 * turns it on and records a fresh time. A change moves the host's total by 0.5 or 1.0, calls a
 * host send method when the mail flag is set, stores the state under key in the host's own prefs,
 * and refreshes the total text.
 */
package app.billing;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.github.angads25.toggle.widget.LabeledSwitch;

import androidx.fragment.app.Fragment;

/**
 * Dialog button handler that confirms a meal switch change. The value of kind picks which fragment
 * class the host is cast to: 0 CalendarFragment2, 1 CalendarFragment, 2 MealCountFragment, 3
 * BillFragment, 4 MealTrackerFragment, and any other value MealCalendarFragment. A kind that
 * does not match the real host type throws ClassCastException in onClick.
 */
public final class SwitchToggleListener implements DialogInterface.OnClickListener {
    /**
     * Selects the path: true takes the turn-off path, false the turn-on path that records a new
     * timestamp.
     */
    public final boolean checked;
    /**
     * Name under which the on/off state is stored in the host's own prefs. It is separate from the
     * timestamp key, which is built from position.
     */
    public final String key;
    public final Fragment host;
    /**
     * Set explicitly at the end of every path, including a refused turn-off, so the shown state
     * always matches the outcome.
     */
    public final LabeledSwitch toggle;
    /**
     * Used both for the host's group checks and in the timestamp key. Position 3 reads and writes
     * "switch_time_3".
     */
    public final int position;

    public final int kind;


    public SwitchToggleListener(Fragment fragment, boolean checked, int position, String key, LabeledSwitch labeledSwitch, int kind) {
        this.kind = kind;
        this.host = fragment;
        this.checked = checked;
        this.position = position;
        this.key = key;
        this.toggle = labeledSwitch;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (kind) {
            case 0: {
                CalendarFragment2 calendarFragment2 = (CalendarFragment2) this.host;
                // Requires the host to be attached to an activity, since the store is opened
                // through getActivity().
                SharedPreferences prefs = calendarFragment2.getActivity().getSharedPreferences("SwitchPrefs", Context.MODE_PRIVATE);
                // This editor writes to SwitchPrefs and is used only on the turn-on path to record
                // the timestamp.
                SharedPreferences.Editor editor = prefs.edit();
                long currentTime = java.lang.System.currentTimeMillis();
                // A missing time reads as 0, so timeDifference equals the current epoch millis,
                // far above an hour. A switch with no recorded on-time therefore can never be
                // turned off here.
                long lastSwitchTime = prefs.getLong("switch_time_" + this.position, 0);
                long timeDifference = currentTime - lastSwitchTime;
                if (this.checked) {
                    // Strict comparison: with an on-time T, an attempt at T+1,800,000 ms is
                    // allowed, but one at exactly T+3,600,000 is refused.
                    if (timeDifference < 3600000) { // Less than 1 hour
                        // Agar 1 ghante se kam hai to switch OFF karne do
                        if (calendarFragment2.isFullMeal(this.position)) {
                            if (calendarFragment2.isHalfCount) {
                                // This mirrors the turn-on step, so while isHalfCount stays the
                                // same an on/off pair returns the total to where it was: 4.0 goes
                                // to 4.5 and back to 4.0.
                                calendarFragment2.total -= 0.5f;
                            } else {
                                calendarFragment2.total -= 1.0f;
                            }
                            if (calendarFragment2.gmailStatus) {
                                // The same send method is called when turning off as when turning
                                // on. What it sends is decided by the host.
                                calendarFragment2.sendMorningSms();
                            }
                        } else if (calendarFragment2.isSecondaryMeal(this.position)) {
                            calendarFragment2.total -= 1.0f;
                            if (calendarFragment2.gmailStatus) {
                                calendarFragment2.sendLunchSms();
                            }
                        } else {
                            calendarFragment2.total -= 1.0f;
                            if (calendarFragment2.gmailStatus) {
                                calendarFragment2.sendDinnerSms();
                            }
                        }
                        // The editor is reassigned to the host's own prefs, so the on/off state
                        // and the timestamp live in different stores. The stored timestamp is left
                        // in place on turn-off.
                        editor = calendarFragment2.prefs.edit();
                        editor.putBoolean(key, false);
                        editor.apply();
                        this.toggle.setOn(false);
                    } else {
                        // 1 ghante se zyada ho chuke hain, to switch lock rehne do
                        Toast.makeText(calendarFragment2.getActivity(), "❌ It's too late, this switch can no longer be turned off!", Toast.LENGTH_SHORT).show();
                        // The switch is put back on, and the return skips the total text refresh
                        // because the total did not change.
                        this.toggle.setOn(true);
                        return;
                    }
                } else {
                    // The timestamp is written before the total changes. Each turn-on restarts the
                    // window, so turning on again at T+2h allows turning off until T+3h.
                    editor.putLong("switch_time_" + this.position, currentTime);
                    editor.apply();
                    // Switch ON karne do
                    if (calendarFragment2.isFullMeal(this.position)) {
                        if (calendarFragment2.isHalfCount) {
                            calendarFragment2.total += 0.5f;
                        } else {
                            calendarFragment2.total += 1.0f;
                        }
                        if (calendarFragment2.gmailStatus) {
                            calendarFragment2.sendMorningSms();
                        }
                    } else if (calendarFragment2.isSecondaryMeal(this.position)) {
                        calendarFragment2.total += 1.0f;
                        if (calendarFragment2.gmailStatus) {
                            calendarFragment2.sendLunchSms();
                        }
                    } else {
                        calendarFragment2.total += 1.0f;
                        if (calendarFragment2.gmailStatus) {
                            calendarFragment2.sendDinnerSms();
                        }
                    }
                    editor = calendarFragment2.prefs.edit();
                    editor.putBoolean(key, true);
                    editor.apply();
                    this.toggle.setOn(true);
                }
                // Reached by both successful paths. String.valueOf on a float shows 4.5f as "4.5"
                // and 4.0f as "4.0".
                calendarFragment2.totalText.setText(String.valueOf(calendarFragment2.total));
            }
            break;
            case 1: {
                // Same flow as kind 0 against CalendarFragment. The first group is tested with
                // isFullCountSwitch and the second with isHalfCountSwitch, the half step follows
                // halfCountMorning, and sending depends on gmailConnected.
                CalendarFragment calendarFragment = (CalendarFragment) this.host;
                SharedPreferences prefs = calendarFragment.getActivity().getSharedPreferences("SwitchPrefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                long currentTime = java.lang.System.currentTimeMillis();
                // The key holds only the position, and a named SharedPreferences file is shared
                // across the app. Switches at the same position in different hosts therefore share
                // one timestamp and one window.
                long lastSwitchTime = prefs.getLong("switch_time_" + this.position, 0);
                long timeDifference = currentTime - lastSwitchTime;
                if (this.checked) {
                    // A negative difference, when the clock is earlier than the stored time, is
                    // also below the limit, so turn-off is allowed.
                    if (timeDifference < 3600000) { // Less than 1 hour
                        // Agar 1 ghante se kam hai to switch OFF karne do
                        if (calendarFragment.isFullCountSwitch(position)) {
                            if (calendarFragment.halfCountMorning) {
                                // With halfCountMorning set, a first-group switch turned off takes
                                // 2.5 down to 2.0. Without it, 2.5 goes to 1.5.
                                calendarFragment.total -= 0.5f;
                            } else {
                                calendarFragment.total -= 1.0f;
                            }
                            if (calendarFragment.gmailConnected) {
                                calendarFragment.sendMorningSms();
                            }
                        } else if (calendarFragment.isHalfCountSwitch(position)) {
                            calendarFragment.total -= 1.0f;
                            if (calendarFragment.gmailConnected) {
                                calendarFragment.sendLunchSms();
                            }
                        } else {
                            calendarFragment.total -= 1.0f;
                            if (calendarFragment.gmailConnected) {
                                calendarFragment.sendDinnerSms();
                            }
                        }
                        // The on/off state goes to the host's prefs, not to the SwitchPrefs store
                        // opened above.
                        editor = calendarFragment.prefs.edit();
                        editor.putBoolean(key, false);
                        editor.apply();
                        this.toggle.setOn(false);
                    } else {
                        // 1 ghante se zyada ho chuke hain, to switch lock rehne do
                        Toast.makeText(calendarFragment.getActivity(), "❌ It's too late, this switch can no longer be turned off!", Toast.LENGTH_SHORT).show();
                        // The refused turn-off restores the on state and leaves total and its text
                        // unchanged.
                        this.toggle.setOn(true);
                        return;
                    }
                } else {
                    // Recording the time here is what later makes the turn-off path succeed within
                    // the hour.
                    editor.putLong("switch_time_" + this.position, currentTime);
                    editor.apply();
                    // Switch ON karne do
                    if (calendarFragment.isFullCountSwitch(position)) {
                        if (calendarFragment.halfCountMorning) {
                            calendarFragment.total += 0.5f;
                        } else {
                            calendarFragment.total += 1.0f;
                        }
                        if (calendarFragment.gmailConnected) {
                            calendarFragment.sendMorningSms();
                        }
                    } else if (calendarFragment.isHalfCountSwitch(position)) {
                        calendarFragment.total += 1.0f;
                        if (calendarFragment.gmailConnected) {
                            calendarFragment.sendLunchSms();
                        }
                    } else {
                        calendarFragment.total += 1.0f;
                        if (calendarFragment.gmailConnected) {
                            calendarFragment.sendDinnerSms();
                        }
                    }
                    editor = calendarFragment.prefs.edit();
                    editor.putBoolean(key, true);
                    editor.apply();
                    this.toggle.setOn(true);
                }
                // Shows the updated float total, for example "3.0" after 2.0 plus a full step.
                calendarFragment.totalText.setText(String.valueOf(calendarFragment.total));
            }
            break;
            case 2: {
                // MealCountFragment variant. The groups are isMorningSwitch then isLunchSwitch,
                // the half step follows halfCountMode, and sending depends on gmailEnabled.
                MealCountFragment mealCountFragment = (MealCountFragment) this.host;
                SharedPreferences prefs = mealCountFragment.getActivity().getSharedPreferences("SwitchPrefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                long currentTime = java.lang.System.currentTimeMillis();
                long lastSwitchTime = prefs.getLong("switch_time_" + this.position, 0);
                long timeDifference = currentTime - lastSwitchTime;

                if (this.checked) {
                    // Turning off at T+59 minutes (3,540,000 ms) succeeds; at T+61 minutes
                    // (3,660,000 ms) it is refused.
                    if (timeDifference < 3600000) { // Less than 1 hour
                        // Agar 1 ghante se kam hai to switch OFF karne do
                        if (mealCountFragment.isMorningSwitch(position)) {
                            if (mealCountFragment.halfCountMode) {
                                // Only the morning group reacts to halfCountMode; lunch and the
                                // remaining positions always move by 1.0.
                                mealCountFragment.total -= 0.5f;
                            } else {
                                mealCountFragment.total -= 1.0f;
                            }
                            if (mealCountFragment.gmailEnabled) {
                                mealCountFragment.sendMorningSms();
                            }
                        } else if (mealCountFragment.isLunchSwitch(position)) {
                            mealCountFragment.total -= 1.0f;
                            if (mealCountFragment.gmailEnabled) {
                                mealCountFragment.sendLunchSms();
                            }
                        } else {
                            mealCountFragment.total -= 1.0f;
                            if (mealCountFragment.gmailEnabled) {
                                mealCountFragment.sendDinnerSms();
                            }
                        }
                        // Written after the total changes, unlike the timestamp on the turn-on
                        // path, which is written before.
                        editor = mealCountFragment.prefs.edit();
                        editor.putBoolean(key, false);
                        editor.apply();
                        this.toggle.setOn(false);
                    } else {
                        // 1 ghante se zyada ho chuke hain, to switch lock rehne do
                        Toast.makeText(mealCountFragment.getActivity(), "❌ It's too late, this switch can no longer be turned off!", Toast.LENGTH_SHORT).show();
                        // Restores the on state; the return skips the text refresh below.
                        this.toggle.setOn(true);
                        return;
                    }
                } else {
                    // Overwrites any earlier on-time for this position, restarting the one-hour
                    // window.
                    editor.putLong("switch_time_" + this.position, currentTime);
                    editor.apply();
                    // Switch ON karne do
                    if (mealCountFragment.isMorningSwitch(position)) {
                        if (mealCountFragment.halfCountMode) {
                            mealCountFragment.total += 0.5f;
                        } else {
                            mealCountFragment.total += 1.0f;
                        }
                        if (mealCountFragment.gmailEnabled) {
                            mealCountFragment.sendMorningSms();
                        }
                    } else if (mealCountFragment.isLunchSwitch(position)) {
                        mealCountFragment.total += 1.0f;
                        if (mealCountFragment.gmailEnabled) {
                            mealCountFragment.sendLunchSms();
                        }
                    } else {
                        mealCountFragment.total += 1.0f;
                        if (mealCountFragment.gmailEnabled) {
                            mealCountFragment.sendDinnerSms();
                        }
                    }
                    editor = mealCountFragment.prefs.edit();
                    editor.putBoolean(key, true);
                    editor.apply();
                    this.toggle.setOn(true);
                }
                // Refreshes the text from total after either successful path.
                mealCountFragment.totalText.setText(String.valueOf(mealCountFragment.total));
            }
            break;
            case 3: {
                // BillFragment keeps its sum in countTotal rather than total. The groups are
                // isInGroup1 then isInGroup2, the half step follows halfCountEnabled, and sending
                // depends on gmailLinked.
                BillFragment billFragment = (BillFragment) this.host;
                SharedPreferences prefs = billFragment.getActivity().getSharedPreferences("SwitchPrefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                long currentTime = java.lang.System.currentTimeMillis();
                long lastSwitchTime = prefs.getLong("switch_time_" + this.position, 0);
                long timeDifference = currentTime - lastSwitchTime;

                if (this.checked) {
                    if (timeDifference < 3600000) { // Less than 1 hour
                        // Agar 1 ghante se kam hai to switch OFF karne do
                        if (billFragment.isInGroup1(position)) {
                            if (billFragment.halfCountEnabled) {
                                // A group-1 turn-off in half mode takes countTotal from 6.5 to
                                // 6.0.
                                billFragment.countTotal -= 0.5f;
                            } else {
                                billFragment.countTotal -= 1.0f;
                            }
                            if (billFragment.gmailLinked) {
                                billFragment.sendMorningSms();
                            }
                        } else if (billFragment.isInGroup2(position)) {
                            billFragment.countTotal -= 1.0f;
                            if (billFragment.gmailLinked) {
                                billFragment.sendLunchSms();
                            }
                        } else {
                            billFragment.countTotal -= 1.0f;
                            if (billFragment.gmailLinked) {
                                billFragment.sendDinnerSms();
                            }
                        }
                        // The state is stored under key in BillFragment's prefs, separately from
                        // the SwitchPrefs timestamp.
                        editor = billFragment.prefs.edit();
                        editor.putBoolean(key, false);
                        editor.apply();
                        this.toggle.setOn(false);
                    } else {
                        // 1 ghante se zyada ho chuke hain, to switch lock rehne do
                        Toast.makeText(billFragment.getActivity(), "❌ It's too late, this switch can no longer be turned off!", Toast.LENGTH_SHORT).show();
                        // A refused turn-off leaves countTotal and its text as they were.
                        this.toggle.setOn(true);
                        return;
                    }
                } else {
                    // The on-time is saved before countTotal changes.
                    editor.putLong("switch_time_" + this.position, currentTime);
                    editor.apply();
                    // Switch ON karne do
                    if (billFragment.isInGroup1(position)) {
                        if (billFragment.halfCountEnabled) {
                            // A group-1 turn-on in half mode takes countTotal from 6.0 to 6.5;
                            // with the mode off it goes to 7.0.
                            billFragment.countTotal += 0.5f;
                        } else {
                            billFragment.countTotal += 1.0f;
                        }
                        if (billFragment.gmailLinked) {
                            billFragment.sendMorningSms();
                        }
                    } else if (billFragment.isInGroup2(position)) {
                        billFragment.countTotal += 1.0f;
                        if (billFragment.gmailLinked) {
                            billFragment.sendLunchSms();
                        }
                    } else {
                        billFragment.countTotal += 1.0f;
                        if (billFragment.gmailLinked) {
                            billFragment.sendDinnerSms();
                        }
                    }
                    editor = billFragment.prefs.edit();
                    editor.putBoolean(key, true);
                    editor.apply();
                    this.toggle.setOn(true);
                }
                // Shows countTotal, for example "7.0".
                billFragment.totalText.setText(String.valueOf(billFragment.countTotal));
            }
            break;
            case 4: {
                // MealTrackerFragment variant. isHalfCountSwitch is tested first and is the only
                // group that can take the 0.5 step; isFullCountSwitch is tested second and always
                // moves by 1.0. A position matching both lands in the first branch.
                MealTrackerFragment mealTrackerFragment = (MealTrackerFragment) this.host;
                SharedPreferences prefs = mealTrackerFragment.getActivity().getSharedPreferences("SwitchPrefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                long currentTime = java.lang.System.currentTimeMillis();
                long lastSwitchTime = prefs.getLong("switch_time_" + this.position, 0);
                long timeDifference = currentTime - lastSwitchTime;
                if (this.checked) {
                    // The same one-hour limit and the same SwitchPrefs timestamp key as the other
                    // kinds.
                    if (timeDifference < 3600000) { // Less than 1 hour
                        // Agar 1 ghante se kam hai to switch OFF karne do
                        if (mealTrackerFragment.isHalfCountSwitch(position)) {
                            if (mealTrackerFragment.halfCountMode) {
                                // Half step only when halfCountMode is set, for example 3.5 to
                                // 3.0.
                                mealTrackerFragment.total -= 0.5f;
                            } else {
                                mealTrackerFragment.total -= 1.0f;
                            }
                            if (mealTrackerFragment.gmailLinked) {
                                mealTrackerFragment.sendMorningSms();
                            }
                        } else if (mealTrackerFragment.isFullCountSwitch(position)) {
                            mealTrackerFragment.total -= 1.0f;
                            if (mealTrackerFragment.gmailLinked) {
                                mealTrackerFragment.sendLunchSms();
                            }
                        } else {
                            mealTrackerFragment.total -= 1.0f;
                            if (mealTrackerFragment.gmailLinked) {
                                mealTrackerFragment.sendDinnerSms();
                            }
                        }
                        // The off state goes to the host's prefs under key.
                        editor = mealTrackerFragment.prefs.edit();
                        editor.putBoolean(key, false);
                        editor.apply();
                        this.toggle.setOn(false);
                    } else {
                        // 1 ghante se zyada ho chuke hain, to switch lock rehne do
                        Toast.makeText(mealTrackerFragment.getActivity(), "❌ It's too late, this switch can no longer be turned off! ", Toast.LENGTH_SHORT).show();
                        // A refused turn-off restores the on state and returns before the text
                        // update.
                        this.toggle.setOn(true);
                        return;
                    }
                } else {
                    // Records the new on-time, restarting the window for this position.
                    editor.putLong("switch_time_" + this.position, currentTime);
                    editor.apply();
                    // Switch ON karne do
                    if (mealTrackerFragment.isHalfCountSwitch(position)) {
                        if (mealTrackerFragment.halfCountMode) {
                            mealTrackerFragment.total += 0.5f;
                        } else {
                            mealTrackerFragment.total += 1.0f;
                        }
                        if (mealTrackerFragment.gmailLinked) {
                            mealTrackerFragment.sendMorningSms();
                        }
                    } else if (mealTrackerFragment.isFullCountSwitch(position)) {
                        mealTrackerFragment.total += 1.0f;
                        if (mealTrackerFragment.gmailLinked) {
                            mealTrackerFragment.sendLunchSms();
                        }
                    } else {
                        mealTrackerFragment.total += 1.0f;
                        if (mealTrackerFragment.gmailLinked) {
                            mealTrackerFragment.sendDinnerSms();
                        }
                    }
                    editor = mealTrackerFragment.prefs.edit();
                    editor.putBoolean(key, true);
                    editor.apply();
                    this.toggle.setOn(true);
                }
                // Shows the updated total after a successful change.
                mealTrackerFragment.totalText.setText(String.valueOf(mealTrackerFragment.total));
            }
            break;
            default: {
                // Any kind outside 0 to 4 lands here, with MealCalendarFragment as the host. The
                // sum is mealTotal, shown in totalView. The groups are isPrimaryMealSwitch then
                // isSecondaryMealSwitch, the half step follows isHalfCount, and sending depends on
                // gmailConnected.
                MealCalendarFragment mealCalendarFragment = (MealCalendarFragment) this.host;
                SharedPreferences prefs = mealCalendarFragment.getActivity().getSharedPreferences("SwitchPrefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                long currentTime = java.lang.System.currentTimeMillis();
                long lastSwitchTime = prefs.getLong("switch_time_" + this.position, 0);
                long timeDifference = currentTime - lastSwitchTime;
                if (this.checked) {
                    // The same strict one-hour comparison as the other branches.
                    if (timeDifference < 3600000) { // Less than 1 hour
                        // Agar 1 ghante se kam hai to switch OFF karne do
                        if (mealCalendarFragment.isPrimaryMealSwitch(position)) {
                            if (mealCalendarFragment.isHalfCount) {
                                // A primary-group turn-off in half mode takes mealTotal from 5.5
                                // to 5.0.
                                mealCalendarFragment.mealTotal -= 0.5f;
                            } else {
                                mealCalendarFragment.mealTotal -= 1.0f;
                            }
                            if (mealCalendarFragment.gmailConnected) {
                                mealCalendarFragment.sendMorningSms();
                            }
                        } else if (mealCalendarFragment.isSecondaryMealSwitch(position)) {
                            mealCalendarFragment.mealTotal -= 1.0f;
                            if (mealCalendarFragment.gmailConnected) {
                                mealCalendarFragment.sendLunchSms();
                            }
                        } else {
                            mealCalendarFragment.mealTotal -= 1.0f;
                            if (mealCalendarFragment.gmailConnected) {
                                mealCalendarFragment.sendDinnerSms();
                            }
                        }
                        // The state is stored in MealCalendarFragment's prefs, not in SwitchPrefs.
                        editor = mealCalendarFragment.prefs.edit();
                        editor.putBoolean(key, false);
                        editor.apply();
                        this.toggle.setOn(false);
                    } else {
                        // 1 ghante se zyada ho chuke hain, to switch lock rehne do
                        Toast.makeText(mealCalendarFragment.getActivity(), "❌ It's too late, this switch can no longer be turned off! ", Toast.LENGTH_SHORT).show();
                        // Restores the on state; the return skips the totalView refresh.
                        this.toggle.setOn(true);
                        return;
                    }
                } else {
                    // The on-time is stored before mealTotal changes.
                    editor.putLong("switch_time_" + this.position, currentTime);
                    editor.apply();
                    // Switch ON karne do
                    if (mealCalendarFragment.isPrimaryMealSwitch(position)) {
                        if (mealCalendarFragment.isHalfCount) {
                            mealCalendarFragment.mealTotal += 0.5f;
                        } else {
                            mealCalendarFragment.mealTotal += 1.0f;
                        }
                        if (mealCalendarFragment.gmailConnected) {
                            mealCalendarFragment.sendMorningSms();
                        }
                    } else if (mealCalendarFragment.isSecondaryMealSwitch(position)) {
                        mealCalendarFragment.mealTotal += 1.0f;
                        if (mealCalendarFragment.gmailConnected) {
                            mealCalendarFragment.sendLunchSms();
                        }
                    } else {
                        mealCalendarFragment.mealTotal += 1.0f;
                        if (mealCalendarFragment.gmailConnected) {
                            mealCalendarFragment.sendDinnerSms();
                        }
                    }
                    editor = mealCalendarFragment.prefs.edit();
                    editor.putBoolean(key, true);
                    editor.apply();
                    this.toggle.setOn(true);
                }
                // Refreshes totalView from mealTotal after either successful path.
                mealCalendarFragment.totalView.setText(String.valueOf(mealCalendarFragment.mealTotal));
            }
            break;
        }
    }
}

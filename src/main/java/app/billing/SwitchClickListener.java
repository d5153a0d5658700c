/*
 * Asks the user to confirm before a LabeledSwitch changes state, for whichever of six fragment
 * types owns it. On tap it notes whether the switch was on and shows a Yes/No dialog whose message
 * names the opposite change. The answer goes to SwitchToggleListener or SwitchRevertListener, both
 * given the earlier state and the same action code. The code therefore picks both the cast of the
 * stored fragment and the code passed on, so it must match the real fragment type: 0
 * CalendarFragment2, 1 CalendarFragment, 2 MealCountFragment, 3 BillFragment, 4
 * MealTrackerFragment.
 */
package app.billing;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.github.angads25.toggle.widget.LabeledSwitch;

import alert.AlertParams;
import builder.DialogBuilder;

public final class SwitchClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Switch position passed through to SwitchToggleListener together with key; this class does
     * not read either one itself.
     */
    public final int index;
    public final String key;
    /**
     * Held as a plain Fragment and cast in each branch; a code that does not match the real
     * fragment type throws ClassCastException on tap.
     */
    public final Fragment fragment;
    public final LabeledSwitch switchView;

    public SwitchClickListener(Fragment ownerFragment, LabeledSwitch led, int index, String key, int action) {
        this.action = action;
        this.fragment = ownerFragment;
        this.switchView = led;
        this.index = index;
        this.key = key;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                CalendarFragment2 calendarFragment2 = (CalendarFragment2) this.fragment;
                LabeledSwitch led = this.switchView;
                // State is read before any dialog appears, so both listeners get the state the
                // user saw. For example, a switch that was on gives the turn-off message and wasOn
                // true.
                boolean wasOn = led.isOn();
                String message = wasOn ? "Do you want to turn off this switch?" : "Do you want to turn on this switch?";
                DialogBuilder builder = new DialogBuilder(calendarFragment2.getActivity());
                AlertParams alertParams = builder.params;
                alertParams.title = "Confirm";
                alertParams.message = message;
                // Yes hands the index, key, switch and old state to SwitchToggleListener, with
                // code 0 to match this branch.
                builder.setPositiveButton("Yes", new SwitchToggleListener(calendarFragment2, wasOn, this.index, this.key, led, 0));
                // No gives SwitchRevertListener the same switch and old state, together with this
                // branch's code.
                builder.setNegativeButton("No", new SwitchRevertListener(led, wasOn, 0));
                builder.show();
    break;
            case 1:
                // Same flow as code 0, but cast to CalendarFragment and passing code 1 to both
                // listeners.
                CalendarFragment calendarFragment = (CalendarFragment) this.fragment;
                LabeledSwitch led2 = this.switchView;
                boolean wasOn2 = led2.isOn();
                String message2 = wasOn2 ? "Do you want to turn off this switch?" : "Do you want to turn on this switch?";
                DialogBuilder builder2 = new DialogBuilder(calendarFragment.getActivity());
                AlertParams alertParams2 = builder2.params;
                // The CalendarFragment and MealCount screens use this Bengali title while the other
                // screens use Confirm.
                alertParams2.title = "নিশ্চিত করুন";
                alertParams2.message = message2;
                builder2.setPositiveButton("Yes", new SwitchToggleListener(calendarFragment, wasOn2, this.index, this.key, led2, 1));
                builder2.setNegativeButton("No", new SwitchRevertListener(led2, wasOn2, 1));
                builder2.show();
    break;
            case 2:
                // MealCountFragment flow with code 2; its title is the same text as in code 1.
                MealCountFragment mealCountFragment = (MealCountFragment) this.fragment;
                LabeledSwitch led3 = this.switchView;
                boolean wasOn3 = led3.isOn();
                String message3 = wasOn3 ? "Do you want to turn off this switch?" : "Do you want to turn on this switch?";
                DialogBuilder builder3 = new DialogBuilder(mealCountFragment.getActivity());
                AlertParams alertParams3 = builder3.params;
                alertParams3.title = "নিশ্চিত করুন";
                alertParams3.message = message3;
                builder3.setPositiveButton("Yes", new SwitchToggleListener(mealCountFragment, wasOn3, this.index, this.key, led3, 2));
                builder3.setNegativeButton("No", new SwitchRevertListener(led3, wasOn3, 2));
                builder3.show();
    break;
            case 3:
                // BillFragment flow with code 3 and the Confirm title.
                BillFragment billFragment = (BillFragment) this.fragment;
                LabeledSwitch led4 = this.switchView;
                boolean wasOn4 = led4.isOn();
                String message4 = wasOn4 ? "Do you want to turn off this switch?" : "Do you want to turn on this switch?";
                DialogBuilder builder4 = new DialogBuilder(billFragment.getActivity());
                AlertParams alertParams4 = builder4.params;
                alertParams4.title = "Confirm";
                alertParams4.message = message4;
                builder4.setPositiveButton("Yes", new SwitchToggleListener(billFragment, wasOn4, this.index, this.key, led4, 3));
                builder4.setNegativeButton("No", new SwitchRevertListener(led4, wasOn4, 3));
                builder4.show();
    break;
            case 4:
                // MealTrackerFragment flow with code 4 and the Confirm title.
                MealTrackerFragment mealTrackerFragment = (MealTrackerFragment) this.fragment;
                LabeledSwitch led5 = this.switchView;
                boolean wasOn5 = led5.isOn();
                String message5 = wasOn5 ? "Do you want to turn off this switch?" : "Do you want to turn on this switch?";
                DialogBuilder builder5 = new DialogBuilder(mealTrackerFragment.getActivity());
                AlertParams alertParams5 = builder5.params;
                alertParams5.title = "Confirm";
                alertParams5.message = message5;
                builder5.setPositiveButton("Yes", new SwitchToggleListener(mealTrackerFragment, wasOn5, this.index, this.key, led5, 4));
                builder5.setNegativeButton("No", new SwitchRevertListener(led5, wasOn5, 4));
                builder5.show();
    break;
            default:
                // The default branch expects MealCalendarFragment and passes listener code 5.
                MealCalendarFragment mealCalendarFragment = (MealCalendarFragment) this.fragment;
                LabeledSwitch led6 = this.switchView;
                boolean wasOn6 = led6.isOn();
                String message6 = wasOn6 ? "Do you want to turn off this switch?" : "Do you want to turn on this switch?";
                DialogBuilder builder6 = new DialogBuilder(mealCalendarFragment.getActivity());
                AlertParams alertParams6 = builder6.params;
                alertParams6.title = "Confirm";
                alertParams6.message = message6;
                // Negative codes and any code above 4 all land here, so each must come with a
                // MealCalendarFragment.
                builder6.setPositiveButton("Yes", new SwitchToggleListener(mealCalendarFragment, wasOn6, this.index, this.key, led6, 5));
                builder6.setNegativeButton("No", new SwitchRevertListener(led6, wasOn6, 5));
                builder6.show();
    break;
        }
    }
}

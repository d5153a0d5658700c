package app.billing;

import android.view.View;

import androidx.fragment.app.p_2;

import com.github.angads25.toggle.widget.LabeledSwitch;

import I.i_2;
import e.d_2;

/**
 * Click handler for a labelled switch that asks for confirmation before changing it; the action
 * code picks the owning screen, and the fragment is cast to match, so a wrong pairing throws
 * ClassCastException.
 */
public final class SwitchClickListener implements View.OnClickListener {
    public final int action;
    public final int index;
    public final String key;
    public final p_2 fragment;
    public final LabeledSwitch switchView;

    public SwitchClickListener(p_2 ownerFragment, LabeledSwitch led, int i, String str, int i2) {
        this.action = i2;
        this.fragment = ownerFragment;
        this.switchView = led;
        this.index = i;
        this.key = str;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                CalendarFragment2 calendarFragment2 = (CalendarFragment2) this.fragment;
                LabeledSwitch led = this.switchView;
                // The state is read before the dialog so that Yes and No both act on the state the
                // user saw, not on any change made after the tap.
                boolean wasOn = led.c;
                String message = wasOn ? "Do you want to turn off this switch?" : "Do you want to turn on this switch?";
                i_2 builder = new i_2(calendarFragment2.h());
                d_2 alertParams = (d_2) builder.b;
                alertParams.d = "Confirm";
                alertParams.f = message;
                // Yes hands the old state, index and preference key to the toggle listener; No
                // restores the switch to its old state with the revert listener.
                builder.c("Yes", new SwitchToggleListener(calendarFragment2, wasOn, this.index, this.key, led, 0));
                builder.b("No", new SwitchRevertListener(led, wasOn, 0));
                builder.f();
    break;
            case 1:
                BillFragment billFragment = (BillFragment) this.fragment;
                LabeledSwitch led2 = this.switchView;
                boolean wasOn2 = led2.c;
                String message2 = wasOn2 ? "Do you want to turn off this switch?" : "Do you want to turn on this switch?";
                i_2 builder2 = new i_2(billFragment.h());
                d_2 alertParams2 = (d_2) builder2.b;
                // The Bill and MealCount screens use this Bengali title while the other screens
                // use Confirm.
                alertParams2.d = "নিশ্চিত করুন";
                alertParams2.f = message2;
                builder2.c("Yes", new SwitchToggleListener(billFragment, wasOn2, this.index, this.key, led2, 1));
                builder2.b("No", new SwitchRevertListener(led2, wasOn2, 1));
                builder2.f();
    break;
            case 2:
                MealCountFragment mealCountFragment = (MealCountFragment) this.fragment;
                LabeledSwitch led3 = this.switchView;
                boolean wasOn3 = led3.c;
                String message3 = wasOn3 ? "Do you want to turn off this switch?" : "Do you want to turn on this switch?";
                i_2 builder3 = new i_2(mealCountFragment.h());
                d_2 alertParams3 = (d_2) builder3.b;
                alertParams3.d = "নিশ্চিত করুন";
                alertParams3.f = message3;
                builder3.c("Yes", new SwitchToggleListener(mealCountFragment, wasOn3, this.index, this.key, led3, 2));
                builder3.b("No", new SwitchRevertListener(led3, wasOn3, 2));
                builder3.f();
    break;
            case 3:
                SwitchFragment switchFragment = (SwitchFragment) this.fragment;
                LabeledSwitch led4 = this.switchView;
                boolean wasOn4 = led4.c;
                String message4 = wasOn4 ? "Do you want to turn off this switch?" : "Do you want to turn on this switch?";
                i_2 builder4 = new i_2(switchFragment.h());
                d_2 alertParams4 = (d_2) builder4.b;
                alertParams4.d = "Confirm";
                alertParams4.f = message4;
                builder4.c("Yes", new SwitchToggleListener(switchFragment, wasOn4, this.index, this.key, led4, 3));
                builder4.b("No", new SwitchRevertListener(led4, wasOn4, 3));
                builder4.f();
    break;
            case 4:
                MealTrackerFragment mealTrackerFragment = (MealTrackerFragment) this.fragment;
                LabeledSwitch led5 = this.switchView;
                boolean wasOn5 = led5.c;
                String message5 = wasOn5 ? "Do you want to turn off this switch?" : "Do you want to turn on this switch?";
                i_2 builder5 = new i_2(mealTrackerFragment.h());
                d_2 alertParams5 = (d_2) builder5.b;
                alertParams5.d = "Confirm";
                alertParams5.f = message5;
                builder5.c("Yes", new SwitchToggleListener(mealTrackerFragment, wasOn5, this.index, this.key, led5, 4));
                builder5.b("No", new SwitchRevertListener(led5, wasOn5, 4));
                builder5.f();
    break;
            default:
                // The default branch expects MainActivity2 and passes listener code 5.
                MainActivity2 mainActivity2 = (MainActivity2) this.fragment;
                LabeledSwitch led6 = this.switchView;
                boolean wasOn6 = led6.c;
                String message6 = wasOn6 ? "Do you want to turn off this switch?" : "Do you want to turn on this switch?";
                i_2 builder6 = new i_2(mainActivity2.h());
                d_2 alertParams6 = (d_2) builder6.b;
                alertParams6.d = "Confirm";
                alertParams6.f = message6;
                builder6.c("Yes", new SwitchToggleListener(mainActivity2, wasOn6, this.index, this.key, led6, 5));
                builder6.b("No", new SwitchRevertListener(led6, wasOn6, 5));
                builder6.f();
    break;
        }
    }
}

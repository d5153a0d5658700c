/*
 * Saves one of five bill values edited in a dialog on the meal calendar. The trimmed text is
 * stored through the host's saveAppString under a key chosen by the action, then shown in the
 * matching view. A blank entry is ignored, so the stored and displayed values stay as they were.
 */
package app.billing;

import android.content.DialogInterface;
import android.widget.EditText;

public final class BillSaveListener implements DialogInterface.OnClickListener
{
    public final EditText input;
    /**
     * 0 writes CHEF_BILL_6, 1 ELEC_BILL_6, 2 WIFI_BILL_6 and 3 MEAL_BILL_6; any other value writes
     * HOUSE_BILL_6.
     */
    public final int action;

    public final MealCalendarFragment host;

    public BillSaveListener(MealCalendarFragment host, EditText input, int action) {
        this.action = action;
        this.host = host;
        this.input = input;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.action)
        {
            case 0:
            {
                MealCalendarFragment fragment = this.host;
                String newValue = input.getText().toString().trim();
                if (!newValue.isEmpty())
                {
                    // The text is stored as typed with no numeric check, so whatever the field
                    // holds is both saved and displayed.
                    fragment.saveAppString("CHEF_BILL_6", newValue);
                    fragment.chefBillView.setText(newValue);
                }
                return;
            }
            case 1:
            {
                MealCalendarFragment fragment = this.host;
                String newValue = input.getText().toString().trim();
                if (!newValue.isEmpty())
                {
                    fragment.saveAppString("ELEC_BILL_6", newValue);
                    fragment.electricityBillView.setText(newValue);
                }
                return;
            }
            case 2:
            {
                MealCalendarFragment fragment = this.host;
                String newValue = input.getText().toString().trim();
                if (!newValue.isEmpty())
                {
                    fragment.saveAppString("WIFI_BILL_6", newValue);
                    fragment.wifiBillView.setText(newValue);
                }
                return;
            }
            case 3:
            {
                MealCalendarFragment fragment = this.host;
                String newValue = input.getText().toString().trim();
                if (!newValue.isEmpty())
                {
                    fragment.saveAppString("MEAL_BILL_6", newValue);
                    fragment.mealBillView.setText(newValue);
                }
                return;
            }
            // Every action outside 0 to 3 updates the house rent key and view.
            default:
            {
                MealCalendarFragment fragment = this.host;
                String newValue = input.getText().toString().trim();
                if (!newValue.isEmpty())
                {
                    fragment.saveAppString("HOUSE_BILL_6", newValue);
                    fragment.houseRentView.setText(newValue);
                }
            }
        }
    }
}

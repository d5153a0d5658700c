/*
 * Saves the text of one bill field from an edit dialog into the fragment's stored strings and
 * shows it on the matching label. Kind chooses the bill: 0 electricity, 1 meal, 2 chef, 3 Wi-Fi,
 * and any other value house rent.
 */
package app.billing;

import android.content.DialogInterface;
import android.widget.EditText;

public final class BillEditClickListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final MealCountFragment fragment;
    public final EditText input;

    public BillEditClickListener(MealCountFragment fragment, EditText input, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.input = input;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                // Input is trimmed, and blank input leaves both the stored value and the label
                // untouched, so confirming an empty field never wipes an earlier bill. The text is
                // kept as typed with no numeric check, so "abc" is saved as it is.
                String billValue = input.getText().toString().trim();
                if (!billValue.isEmpty()) {
                    fragment.saveString("ELEC_BILL_3", billValue);
                    fragment.electricityBillText.setText(billValue);
                }
                return;
            }
            case 1: {
                String billValue = input.getText().toString().trim();
                if (!billValue.isEmpty()) {
                    fragment.saveString("MEAL_BILL_3", billValue);
                    fragment.mealBillText.setText(billValue);
                }
                return;
            }
            case 2: {
                String billValue = input.getText().toString().trim();
                if (!billValue.isEmpty()) {
                    fragment.saveString("CHEF_BILL_3", billValue);
                    fragment.chefBillText.setText(billValue);
                }
                return;
            }
            case 3: {
                String billValue = input.getText().toString().trim();
                if (!billValue.isEmpty()) {
                    fragment.saveString("WIFI_BILL_3", billValue);
                    fragment.wifiBillText.setText(billValue);
                }
                return;
            }
            // Every kind other than 0 to 3 lands here, so an unexpected kind overwrites the house
            // rent entry.
            default: {
                String billValue = input.getText().toString().trim();
                if (!billValue.isEmpty()) {
                    fragment.saveString("HOUSE_BILL_3", billValue);
                    fragment.houseRentText.setText(billValue);
                }
                return;
            }
        }
    }

}

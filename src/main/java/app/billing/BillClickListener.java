/*
 * Handles the confirm button of a bill dialog by copying the trimmed text of an EditText into one
 * of five bills chosen by action: 0 rent, 1 wifi, 2 meal, 3 electricity, anything else chef. Each
 * case saves the text in the host's state preferences under its own key and then shows it in the
 * matching TextView of MealTrackerFragment. Blank or whitespace-only input leaves both the stored
 * value and the view unchanged.
 */
package app.billing;

import android.content.DialogInterface;
import android.widget.EditText;

public final class BillClickListener implements DialogInterface.OnClickListener {
    public final int action;  // Selects which bill the dialog edits
    public final EditText et;  // Field to store EditText for bill input
    public final MealTrackerFragment mtf;  // Field to reference the MealTrackerFragment instance
    // Constructor to initialize the fields
    public BillClickListener(MealTrackerFragment mtf, EditText et, int action) {
        this.action = action;
        this.mtf = mtf;
        this.et = et;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0: {
                // Trimming turns "  120 " into "120"; there is no numeric check, so any non-blank
                // text is stored as it is.
                String rentBill = et.getText().toString().trim();
                if (!rentBill.isEmpty()) {
                    // The value is saved before it is displayed, so the stored value and the
                    // TextView always receive the same text.
                    mtf.saveToStatePrefs("HOUSE_BILL_5", rentBill);
                    mtf.houseRentText.setText(rentBill);
                }
                return;
            }
            case 1: {
                String wifiBill = et.getText().toString().trim();
                if (!wifiBill.isEmpty()) {
                    mtf.saveToStatePrefs("WIFI_BILL_5", wifiBill);
                    mtf.wifiBillText.setText(wifiBill);
                }
                return;
            }
            case 2: {
                String mealBill = et.getText().toString().trim();
                if (!mealBill.isEmpty()) {
                    mtf.saveToStatePrefs("MEAL_BILL_5", mealBill);
                    mtf.mealBillText.setText(mealBill);
                }
                return;
            }
            case 3: {
                String elecBill = et.getText().toString().trim();
                if (!elecBill.isEmpty()) {
                    mtf.saveToStatePrefs("ELEC_BILL_5", elecBill);
                    mtf.electricityBillText.setText(elecBill);
                }
                return;
            }
            // Covers any action other than 0 to 3, so an unexpected value edits the chef bill.
            default: {
                String chefBill = et.getText().toString().trim();
                if (!chefBill.isEmpty()) {
                    mtf.saveToStatePrefs("CHEF_BILL_5", chefBill);
                    mtf.chefBillText.setText(chefBill);
                }
            }
        }
    }
}

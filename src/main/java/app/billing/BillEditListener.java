/*
 * Applies the text typed into a dialog's EditText to one bill field of a BillFragment when a
 * dialog button is clicked. The action number fixed at construction picks the field: 0 house rent,
 * 1 chef, 2 electricity, 3 wifi, and any other value meal. Each branch trims the input and passes
 * only a non-empty result to the host's saveToPrefs under that field's key, then shows it in the
 * matching TextView.
 */
package app.billing;

import android.content.DialogInterface;
import android.widget.EditText;

public final class BillEditListener implements DialogInterface.OnClickListener {
    /**
     * Values other than 0 to 3 all fall to the meal branch, so for example 7 writes MEAL_BILL_4.
     */
    public final int action;
    public final EditText input;
    public final BillFragment host;

    public BillEditListener(BillFragment host, EditText editText, int action) {
        this.action = action;
        this.host = host;
        this.input = editText;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The which argument is ignored, so the button that was pressed does not change what is
        // saved.
        switch (this.action) {
            case 0: {
                BillFragment mealCountFragment2 = this.host;
                // getClass() acts only as a null check here: a null host throws
                // NullPointerException before the input is read.
                mealCountFragment2.getClass();
                String value = input.getText().toString().trim();
                // Whitespace-only input trims to empty, so no key is written and the label keeps
                // its old text; input like " 120 " is stored and shown as "120".
                if (!value.isEmpty()) {
                    mealCountFragment2.saveToPrefs("HOUSE_BILL_4", value);
                    mealCountFragment2.houseRentText.setText(value);
                    break;
                }
                break;
            }
            case 1: {
                BillFragment mealCountFragment2 = this.host;
                mealCountFragment2.getClass();
                String value = input.getText().toString().trim();
                if (!value.isEmpty()) {
                    mealCountFragment2.saveToPrefs("CHEF_BILL_4", value);
                    mealCountFragment2.chefBillText.setText(value);
                    break;
                }
                break;
            }
            case 2: {
                BillFragment mealCountFragment2 = this.host;
                mealCountFragment2.getClass();
                String value = input.getText().toString().trim();
                if (!value.isEmpty()) {
                    mealCountFragment2.saveToPrefs("ELEC_BILL_4", value);
                    mealCountFragment2.electricityBillText.setText(value);
                    break;
                }
                break;
            }
            case 3: {
                BillFragment mealCountFragment2 = this.host;
                mealCountFragment2.getClass();
                String value = input.getText().toString().trim();
                if (!value.isEmpty()) {
                    mealCountFragment2.saveToPrefs("WIFI_BILL_4", value);
                    mealCountFragment2.wifiBillText.setText(value);
                    break;
                }
                break;
            }
            default: {
                BillFragment mealCountFragment2 = this.host;
                mealCountFragment2.getClass();
                String value = input.getText().toString().trim();
                if (!value.isEmpty()) {
                    mealCountFragment2.saveToPrefs("MEAL_BILL_4", value);
                    mealCountFragment2.mealBillText.setText(value);
                }
                break;
            }
        }
    }
}

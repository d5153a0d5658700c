/*
 * Saves one bill amount typed into a dialog's EditText when its button is tapped. The action code
 * chooses the bill: 0 meal, 1 wifi, 2 chef, 3 house rent, and any other value electricity. Each
 * branch trims the input, and only a non-empty result is stored through the fragment's savePref
 * under that bill's key and shown in the matching text view.
 */
package app.billing;

import android.content.DialogInterface;
import android.widget.EditText;

public final class BillSaveListener2 implements DialogInterface.OnClickListener {
    public final int action;
    public final EditText input;
    public final CalendarFragment2 owner;

    public BillSaveListener2(CalendarFragment2 calendarFragment2, EditText editText, int action) {
        this.action = action;
        this.owner = calendarFragment2;
        this.input = editText;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.action) {
            case 0:
                // Trimming first makes whitespace-only input count as empty. For example, "  450 "
                // is saved and shown as "450", while "   " changes nothing.
                String mealBill = this.input.getText().toString().trim();
                if (!mealBill.isEmpty()) {
                    CalendarFragment2 fragment = this.owner;
                    // The preference is written before the view is updated, and both use the same
                    // trimmed string.
                    fragment.savePref("MEAL_BILL_1", mealBill);
                    fragment.mealBillText.setText(mealBill);
                }
                break;
            case 1:
                String wifiBill = this.input.getText().toString().trim();
                if (!wifiBill.isEmpty()) {
                    CalendarFragment2 fragment = this.owner;
                    fragment.savePref("WIFI_BILL_1", wifiBill);
                    fragment.wifiBillText.setText(wifiBill);
                }
                break;
            case 2:
                String chefBill = this.input.getText().toString().trim();
                if (!chefBill.isEmpty()) {
                    CalendarFragment2 fragment = this.owner;
                    fragment.savePref("CHEF_BILL_1", chefBill);
                    fragment.chefBillText.setText(chefBill);
                }
                break;
            case 3:
                String houseBill = this.input.getText().toString().trim();
                if (!houseBill.isEmpty()) {
                    CalendarFragment2 fragment = this.owner;
                    fragment.savePref("HOUSE_BILL_1", houseBill);
                    fragment.houseRentText.setText(houseBill);
                }
                break;
            default:
                String electricityBill = this.input.getText().toString().trim();
                if (!electricityBill.isEmpty()) {
                    CalendarFragment2 fragment = this.owner;
                    fragment.savePref("ELEC_BILL_1", electricityBill);
                    fragment.electricityBillText.setText(electricityBill);
                }
                break;
        }
    }
}

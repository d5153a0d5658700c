/*
 * Saves one bill amount typed into a dialog's text field when a dialog button is clicked. The
 * action code fixed at construction picks the bill: 0 Wi-Fi, 1 house rent, 2 electricity, 3 meal,
 * and any other value the chef bill. The trimmed text is written to the owner's switch preferences
 * under that bill's key and shown in its text view.
 */
package app.billing;

import android.content.DialogInterface;
import android.widget.EditText;

public final class BillInputClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final CalendarFragment owner;
    public final EditText input;

    public BillInputClickListener(CalendarFragment calendarFragment, EditText editText, int n) {
        this.action = n;
        this.owner = calendarFragment;
        this.input = editText;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        // The clicked button id n is never read, so the listener behaves the same for whichever
        // button it is attached to.
        int n2 = action;
        if (n2 != 0) {
            if (n2 != 1) {
                if (n2 != 2) {
                    if (n2 != 3) {
                        // Any action outside 0 to 3, for example 4 or -1, lands here. Input that
                        // is blank after trimming leaves both the stored value and the view
                        // unchanged.
                        String text = input.getText().toString().trim();
                        if (!text.isEmpty()) {
                            // The text is stored as typed, without parsing, so "  12.50 " is saved
                            // and shown as "12.50".
                            owner.saveToSwitchPrefs("CHEF_BILL", text);
                            owner.chefBillText.setText(text);
                        }
                    } else {
                        String text = input.getText().toString().trim();
                        if (!text.isEmpty()) {
                            owner.saveToSwitchPrefs("MEAL_BILL", text);
                            owner.mealBillText.setText(text);
                        }
                    }
                } else {
                    String text = input.getText().toString().trim();
                    if (!text.isEmpty()) {
                        owner.saveToSwitchPrefs("ELEC_BILL", text);
                        owner.electricityBillText.setText(text);
                    }
                }
            } else {
                String text = input.getText().toString().trim();
                if (!text.isEmpty()) {
                    owner.saveToSwitchPrefs("HOUSE_BILL", text);
                    owner.houseRentText.setText(text);
                }
            }
        } else {
            String text = input.getText().toString().trim();
            if (!text.isEmpty()) {
                owner.saveToSwitchPrefs("WIFI_BILL", text);
                owner.wifiBillText.setText(text);
            }
        }
    }
}

/*
 * Validates the name and mobile number typed into a member dialog. When a name is present, it
 * shows both on the BillFragment, stores them under MemberName4 and MemberMobile4 in the host's
 * prefs, and dismisses the dialog.
 */
package app.billing;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import alert.AlertDialog2;

public final class MemberSaveListener implements View.OnClickListener {
    public final int action;
    public final EditText mobileInput;
    public final EditText nameInput;
    public final AlertDialog2 dialog;
    public final BillFragment host;

    /**
     * Argument order matters: the first EditText is the name field and the second is the mobile
     * field.
     */
    public MemberSaveListener(int action, BillFragment mealCountFragment2, EditText editText, EditText editText2, AlertDialog2 alertDialog) {
        this.action = action;
        this.host = mealCountFragment2;
        this.nameInput = editText;
        this.mobileInput = editText2;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0: {
                BillFragment mealCountFragment2 = this.host;
                // getClass() throws NullPointerException on a null host before any input is read.
                mealCountFragment2.getClass();
                String name = nameInput.getText().toString().trim();
                String mobile = mobileInput.getText().toString().trim();
                // Only the trimmed name is required; an empty mobile is accepted and stored as an
                // empty string. On a blank name, the error is set on the field and the dialog
                // stays open.
                if (name.isEmpty()) {
                    nameInput.setError("Name cannot be left blank!");
                    return;
                } else {
                    mealCountFragment2.memberNameText.setText(name);
                    mealCountFragment2.memberMobileText.setText(mobile);
                    mealCountFragment2.prefs.edit().putString("MemberName4", name).putString("MemberMobile4", mobile).apply();
                    dialog.dismiss();
                    return;
                }
            }
            // Any action other than 0 behaves like action 0 with a different error message, and
            // also writes isFirstTime4 false in the same batch.
            default: {
                BillFragment mealCountFragment2 = this.host;
                mealCountFragment2.getClass();
                String name = nameInput.getText().toString().trim();
                String mobile = mobileInput.getText().toString().trim();
                if (name.isEmpty()) {
                    nameInput.setError("Name is required!");
                    return;
                } else {
                    mealCountFragment2.memberNameText.setText(name);
                    mealCountFragment2.memberMobileText.setText(mobile);
                    SharedPreferences.Editor editor = mealCountFragment2.prefs.edit();
                    editor.putString("MemberName4", name);
                    editor.putString("MemberMobile4", mobile);
                    editor.putBoolean("isFirstTime4", false); // Mark setup complete
                    editor.apply();
                    dialog.dismiss();
                    return;
                }
            }
        }
    }
}

/*
 * Handles a button in a member-details dialog: it reads a trimmed name and mobile number and
 * requires a non-empty name. It then shows both values in the host's TextViews, stores them under
 * MemberName5 and MemberMobile5, and dismisses the dialog. Action 0 and every other action differ
 * only in the error text and in that the other path also writes isFirstTime5 as false.
 */
package app.billing;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import alert.AlertDialog2;

public final class MemberClickListener implements View.OnClickListener {
    public final int action;
    public final MealTrackerFragment host;
    public final EditText nameInput;
    public final EditText mobileInput;
    public final AlertDialog2 dialog;
    public MemberClickListener(int action, MealTrackerFragment host, EditText nameInput, EditText mobileInput, AlertDialog2 dialog) {
        this.action = action;
        this.host = host;
        this.nameInput = nameInput;
        this.mobileInput = mobileInput;
        this.dialog = dialog;
    }
    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                String name = nameInput.getText().toString().trim();
                String mobile = mobileInput.getText().toString().trim();
                // Only the name is required; an empty mobile is saved as an empty string, and when
                // the name is missing the dialog stays open with the error shown.
                if (name.isEmpty()) {
                    nameInput.setError("Name cannot be left blank!");
                } else {
                    host.memberNameText.setText(name);
                    host.memberMobileText.setText(mobile);
                    // A single chained editor writes both keys in one apply.
                    host.prefs.edit().putString("MemberName5", name).putString("MemberMobile5", mobile).apply();
                    dialog.dismiss();
                }
                return;
            }
            default: {
                String name = nameInput.getText().toString().trim();
                String mobile = mobileInput.getText().toString().trim();
                if (name.isEmpty()) {
                    nameInput.setError("Name is required!");
                } else {
                    host.memberNameText.setText(name);
                    host.memberMobileText.setText(mobile);
                    SharedPreferences.Editor editor = host.prefs.edit();
                    editor.putString("MemberName5", name);
                    editor.putString("MemberMobile5", mobile);
                    // Only this path changes isFirstTime5, writing it together with the name and
                    // mobile in one editor.
                    editor.putBoolean("isFirstTime5", false);
                    editor.apply();
                    dialog.dismiss();
                }
            }
        }
    }
}

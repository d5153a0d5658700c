/*
 * Validates and saves the member's name and mobile number from a dialog. Both actions trim both
 * fields. An empty name puts an error on the name field and keeps the dialog open. Otherwise the
 * values go to the owner's text views and to its preferences under MemberName and MemberMobile,
 * and the dialog is dismissed. The nonzero action also stores isFirstTime as false and uses a
 * different error message.
 */
package app.billing;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import alert.AlertDialog2;

public final class MemberDialogClickListener implements View.OnClickListener {
    public final int action;
    public final CalendarFragment owner;
    public final EditText nameInput;
    public final EditText phoneInput;
    public final AlertDialog2 dialog;

    public MemberDialogClickListener(int n, CalendarFragment calendarFragment, EditText editText, EditText editText2, AlertDialog2 alertDialog2) {
        this.action = n;
        this.owner = calendarFragment;
        this.nameInput = editText;
        this.phoneInput = editText2;
        this.dialog = alertDialog2;
    }

    @Override
    public final void onClick(View view) {
        int n = action;
        if (n != 0) {
            // The mobile number is not checked, so an empty one is saved and shown as empty.
            String name = nameInput.getText().toString().trim();
            String mobile = phoneInput.getText().toString().trim();
            if (name.isEmpty()) {
                nameInput.setError("Name is required!");
            } else {
                owner.nameText.setText(name);
                owner.mobileText.setText(mobile);
                SharedPreferences.Editor editor = owner.prefs.edit();
                editor.putString("MemberName", name);
                editor.putString("MemberMobile", mobile);
                // Only this branch clears isFirstTime, so only action 1 marks the first-run setup
                // as done.
                editor.putBoolean("isFirstTime", false);
                editor.apply();
                dialog.dismiss();
            }
        } else {
            String name = nameInput.getText().toString().trim();
            String mobile = phoneInput.getText().toString().trim();
            if (name.isEmpty()) {
                nameInput.setError("Name cannot be left blank!");
            } else {
                owner.nameText.setText(name);
                owner.mobileText.setText(mobile);
                // Action 0 leaves isFirstTime as it was.
                owner.prefs.edit().putString("MemberName", name).putString("MemberMobile", mobile).apply();
                dialog.dismiss();
            }
        }
    }
}

/*
 * Validates and saves a member's name and mobile from the member dialog. On success it copies them
 * to the fragment's name and mobile labels and closes the dialog.
 */
package app.billing;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import alert.AlertDialog2;

/**
 * Saves a member's name and mobile under the "…3" keys; kind 0 also clears the first-time flag.
 */
public final class MemberSaveClickListener implements View.OnClickListener {

    public final int kind;
    public final MealCountFragment fragment;
    public final EditText nameInput;
    public final EditText mobileInput;
    public final AlertDialog2 dialog;

    public MemberSaveClickListener(int kind, MealCountFragment fragment, EditText nameInput, EditText mobileInput, AlertDialog2 dialog) {
        this.kind = kind;
        this.fragment = fragment;
        this.nameInput = nameInput;
        this.mobileInput = mobileInput;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                String name = nameInput.getText().toString().trim();
                String mobile = mobileInput.getText().toString().trim();
                // An empty name sets an error on the name field and keeps the dialog open. The
                // mobile is never checked, so an empty mobile is saved as an empty string.
                if (name.isEmpty()) {
                    nameInput.setError("Name is required!");
                } else {
                    fragment.nameText.setText(name);
                    fragment.mobileText.setText(mobile);
                    // The name, the mobile and the cleared first-time flag go through one editor
                    // and one apply, so they are written together.
                    SharedPreferences.Editor editor = fragment.prefs.edit();
                    editor.putString("MemberName3", name);
                    editor.putString("MemberMobile3", mobile);
                    editor.putBoolean("isFirstTime3", false);
                    editor.apply();
                    dialog.dismiss();
                }
                return;
            }
            default: {
                String name = nameInput.getText().toString().trim();
                String mobile = mobileInput.getText().toString().trim();
                // Same check with a different error text; this branch leaves isFirstTime3 as it
                // is.
                if (name.isEmpty()) {
                    nameInput.setError("Name cannot be left blank!");
                } else {
                    fragment.nameText.setText(name);
                    fragment.mobileText.setText(mobile);
                    // Chained puts on a single editor store the two keys together.
                    fragment.prefs.edit().putString("MemberName3", name).putString("MemberMobile3", mobile).apply();
                    dialog.dismiss();
                }
                return;
            }
        }
    }

}

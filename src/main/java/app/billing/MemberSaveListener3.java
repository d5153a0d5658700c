/*
 * Handles the save button of a member dialog. It reads and trims the name and mobile inputs, and
 * rejects an empty name by setting an error on the name field while leaving the dialog open.
 * Otherwise it copies both values into the fragment's name and mobile views, stores them in
 * fragment.prefs, and dismisses the dialog. The two kinds differ only in the error text and in the
 * extra flag described on the constructor.
 */
package app.billing;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import alert.AlertDialog2;

public final class MemberSaveListener3 implements View.OnClickListener {
    public final CalendarFragment2 fragment;
    /**
     * Both inputs are read fresh on each click, so the saved values are whatever is typed at that
     * moment, after trimming.
     */
    public final EditText nameInput;
    public final EditText mobileInput;
    /**
     * Dismissed only after a valid save. A rejected click leaves it showing so the name can be
     * corrected.
     */
    public final AlertDialog2 dialog;

    public final int kind;

    /**
     * Kind 0 writes the keys "MemberName" and "MemberMobile" and clears "isFirstTime1"; any other
     * kind writes the same keys.
     */
    public MemberSaveListener3(int kind, CalendarFragment2 fragment, EditText nameInput, EditText mobileInput, AlertDialog2 dialog) {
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
                final CalendarFragment2 fragment = this.fragment;
                EditText editText = this.nameInput;
                // A whitespace-only name such as "   " trims to "" and is rejected like an empty
                // one.
                String name = editText.getText().toString().trim();
                EditText editText2 = this.mobileInput;
                // Mobile is never validated; an empty string is shown and stored as is.
                String mobile = editText2.getText().toString().trim();
                if (name.isEmpty()) {
                    // The error appears on the name field itself. Nothing is written and the views
                    // keep their old text.
                    editText.setError("Name is required!");
                    return;
                } else {
                    // The views are updated before the prefs write, so the screen reflects the new
                    // values even though apply() finishes on disk later.
                    fragment.nameText.setText(name);
                    fragment.mobileText.setText(mobile);
                    SharedPreferences.Editor edit = fragment.prefs.edit();
                    edit.putString("MemberName", name);
                    edit.putString("MemberMobile", mobile);
                    edit.putBoolean("isFirstTime1", false);
                    // apply() updates the in-memory prefs at once and writes to disk in the
                    // background, giving no success result.
                    edit.apply();
                    this.dialog.dismiss();
                }
            }
            break;
            default: {
                final CalendarFragment2 fragment = this.fragment;
                EditText editText3 = this.nameInput;
                String name2 = editText3.getText().toString().trim();
                EditText editText4 = this.mobileInput;
                String mobile2 = editText4.getText().toString().trim();
                if (name2.isEmpty()) {
                    // Same validation as kind 0 with a different message. The break that follows
                    // ends the click without writing.
                    editText3.setError("Name cannot be left blank!");
                } else {
                    fragment.nameText.setText(name2);
                    fragment.mobileText.setText(mobile2);
                    // Same two keys as kind 0 in one chained editor call; the isFirstTime1 flag is
                    // left untouched here.
                    fragment.prefs.edit().putString("MemberName", name2).putString("MemberMobile", mobile2).apply();
                    this.dialog.dismiss();
                }
            }
            break;
        }
    }
}

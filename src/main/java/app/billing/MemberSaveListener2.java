/*
 * Saves a member's name and mobile number from a dialog on the meal calendar. The name is
 * required: if it is blank, an error is set on the name field and the dialog stays open. Otherwise
 * both values are shown in the host's views, written to the host's preferences and the dialog is
 * dismissed. The mobile number may be empty and is stored as typed.
 */
package app.billing;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import alert.AlertDialog2;

public final class MemberSaveListener2 implements View.OnClickListener
{
    /**
     * 0 for a plain edit; any other value also stores isFirstTime6 as false.
     */
    public final int action;
    public final MealCalendarFragment host;

    public final EditText nameField;

    public final EditText phoneField;

    public final AlertDialog2 dialog;

    public MemberSaveListener2(
            int action, MealCalendarFragment host, EditText nameField, EditText phoneField,
            AlertDialog2 dialog
    )
    {
        this.action = action;
        this.host = host;
        this.nameField = nameField;
        this.phoneField = phoneField;
        this.dialog = dialog;
    }

    @Override public final void onClick(View view)
    {
        switch (this.action)
        {
            case 0:
            {
                MealCalendarFragment fragment = this.host;
                EditText nameEditText = this.nameField;
                EditText contactEditText = this.phoneField;
                AlertDialog2 dialog = this.dialog;
                String newName = nameEditText.getText().toString().trim();
                String newContact = contactEditText.getText().toString().trim();
                if (newName.isEmpty())
                {
                    nameEditText.setError("Name cannot be left blank!");
                }
                else
                {
                    fragment.nameView.setText(newName);
                    fragment.mobileView.setText(newContact);
                    // apply writes to disk in the background, so the dialog closes without waiting
                    // for the write.
                    fragment.prefs.edit()
                            .putString("MemberName6", newName)
                            .putString("MemberMobile6", newContact)
                            .apply();
                    dialog.dismiss();
                }
                return;
            }
            default:
            {
                MealCalendarFragment param = this.host;
                EditText nameField = this.nameField;
                EditText field = this.phoneField;
                AlertDialog2 mDialog = this.dialog;
                String name = nameField.getText().toString().trim();
                String number = field.getText().toString().trim();
                if (name.isEmpty())
                {
                    nameField.setError("Name is required!");
                }
                else
                {
                    param.nameView.setText(name);
                    param.mobileView.setText(number);
                    SharedPreferences.Editor editor = param.prefs.edit();
                    editor.putString("MemberName6", name);
                    editor.putString("MemberMobile6", number);
                    // The flag goes into the same editor as the name and number, so all three are
                    // applied together in one commit.
                    editor.putBoolean("isFirstTime6", false);
                    editor.apply();
                    mDialog.dismiss();
                }
            }
        }
    }
}

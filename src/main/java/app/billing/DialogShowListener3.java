/*
 * Once a member-info dialog is shown, sets the click handling for its positive button: a
 * MemberClickListener that gets the owning fragment, both input fields and the dialog. The buttons
 * are looked up in onShow, so an instance must be set as the dialog's show listener before show()
 * is called.
 */
package app.billing;

import android.content.DialogInterface;
import android.graphics.Color;
import android.widget.Button;
import android.widget.EditText;

import alert.AlertDialog2;

public final class DialogShowListener3 implements DialogInterface.OnShowListener {
    public final int action;
    public final MealTrackerFragment owner;
    public final AlertDialog2 dialog;
    public final EditText nameField;
    public final EditText phoneField;
    public DialogShowListener3(int action, MealTrackerFragment owner,
                               EditText nameField, EditText phoneField, AlertDialog2 dialog) {
        // Every action takes the default branch, so all five fields are set whatever the value.
        switch (action){
            default:
                this.action=action;
                this.owner=owner;
                this.dialog=dialog;
                this.nameField=nameField;
                this.phoneField=phoneField;
                break;
        }
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        switch (action){
            case 0 :
                // Action 0 only swaps in MemberClickListener mode 1 and leaves the button colours
                // as they are.
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(
                        new MemberClickListener(1, owner, nameField, phoneField, dialog));
                break;
            default:
                // Any other action, such as the 1 that OptionClickListener passes for its edit
                // dialog, turns both buttons black and uses mode 0; this path reads a negative
                // button too, which that edit dialog has as Cancel.
                Button okButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                okButton.setTextColor(Color.BLACK);

                // Optionally, set button colors for the negative button
                Button cancelButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                cancelButton.setTextColor(Color.BLACK);

                // Replace the positive button's default click handling
                okButton.setOnClickListener(
                        new MemberClickListener(0, owner, nameField, phoneField, dialog));
                break;
        }
    }
}

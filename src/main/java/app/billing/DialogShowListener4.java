/*
 * Sets up the save button of a member-details dialog in onShow, once the dialog's buttons can be
 * fetched with getButton. It replaces the positive button's click handler with
 * MemberSaveListener2, which dismisses the dialog itself only when the name is present, so a blank
 * name keeps the dialog open. Action 0 also turns both buttons' text black; the default branch
 * only installs the handler.
 */
package app.billing;

import android.content.DialogInterface;
import android.graphics.Color;
import android.widget.Button;
import android.widget.EditText;

import alert.AlertDialog2;

public final class DialogShowListener4 implements DialogInterface.OnShowListener
{
    public final int action;

    public final MealCalendarFragment host;
    public final AlertDialog2 dialog;

    public final EditText nameInput;

    public final EditText phoneInput;

    public DialogShowListener4(
            int action, MealCalendarFragment host, EditText nameInput, EditText phoneInput, AlertDialog2 dialog
    )
    {
        this.action = action;
        this.host = host;
        this.dialog = dialog;
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
    }

    @Override public final void onShow(DialogInterface dialogInterface)
    {
        switch (this.action)
        {
            case 0:
            {
                MealCalendarFragment fragment = this.host;
                AlertDialog2 dialog = this.dialog;
                Button saveBtn = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                saveBtn.setTextColor(Color.BLACK);
                Button mCancelButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                mCancelButton.setTextColor(Color.BLACK);
                // Passing 0 makes the save store the name and number without touching the
                // isFirstTime6 flag.
                saveBtn.setOnClickListener(new MemberSaveListener2(0, fragment, nameInput, phoneInput, dialog));
                return;
            }
            default:
            {
                MealCalendarFragment fragment = this.host;
                AlertDialog2 dialog = this.dialog;
                // Passing 1 makes the save also write isFirstTime6 as false.
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(
                        new MemberSaveListener2(1, fragment, nameInput, phoneInput, dialog)

                );
                return;
            }
        }
    }
}

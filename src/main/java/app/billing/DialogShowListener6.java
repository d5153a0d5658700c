/*
 * Wires the positive button of a member name and phone dialog once the dialog is shown. Action 0
 * also turns both button texts black and attaches a MemberDialogClickListener with action 0. Any
 * other action attaches one with action 1. The attached listener dismisses the dialog only after a
 * non-empty name, so the dialog stays open on invalid input.
 */
package app.billing;

import android.content.DialogInterface;
import android.graphics.Color;
import android.widget.Button;
import android.widget.EditText;

import alert.AlertDialog2;

public final class DialogShowListener6
implements DialogInterface.OnShowListener {
    public final int action;
    public final CalendarFragment owner;
    public final AlertDialog2 dialog;
    public final EditText nameInput;
    public final EditText phoneInput;

    /**
     * The first EditText becomes the name field and the second the phone field, whatever order the
     * fields are declared in.
     */
    public DialogShowListener6(int n, CalendarFragment calendarFragment, EditText editText, EditText editText2, AlertDialog2 alertDialog2) {
        this.action = n;
        this.owner = calendarFragment;
        this.dialog = alertDialog2;
        this.nameInput = editText;
        this.phoneInput = editText2;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        if (action == 0) {
            Button button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            button.setTextColor(Color.BLACK);
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
            // The same name field, phone field and dialog are passed on, so the click listener
            // reads exactly what this dialog shows.
            button.setOnClickListener(new MemberDialogClickListener(0, owner, nameInput, phoneInput, dialog));
        } else {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new MemberDialogClickListener(1, owner, nameInput, phoneInput, dialog));
        }
    }
}

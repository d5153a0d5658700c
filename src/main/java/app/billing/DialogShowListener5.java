/*
 * Wires the positive button of a member dialog once the dialog is shown, handing the name and
 * mobile inputs and the dialog to MemberSaveListener3. Code 0 only sets that listener and forwards
 * code 0. Any other code, such as the 1 used by ActionClickListener6's edit dialog, also turns
 * both button texts black and forwards code 1.
 */
package app.billing;

import android.content.DialogInterface;
import android.graphics.Color;
import android.widget.Button;
import android.widget.EditText;

import alert.AlertDialog2;

public final class DialogShowListener5 implements DialogInterface.OnShowListener {
    public final int action;
    public final AlertDialog2 dialog;
    public final EditText mobileInput;
    public final EditText nameInput;
    public final CalendarFragment2 owner;

    public DialogShowListener5(int action, CalendarFragment2 calendarFragment2, EditText editText, EditText editText2, AlertDialog2 alertDialog) {
        this.action = action;
        this.owner = calendarFragment2;
        this.dialog = alertDialog;
        this.nameInput = editText;
        this.mobileInput = editText2;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        switch (this.action) {
            case 0:
                CalendarFragment2 fragment = this.owner;
                AlertDialog2 shownDialog = this.dialog;
                shownDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new MemberSaveListener3(0, fragment, this.nameInput, this.mobileInput, shownDialog));
                break;
            default:
                CalendarFragment2 editFragment = this.owner;
                AlertDialog2 editDialog = this.dialog;
                // getButton is called here, in onShow, after the dialog is displayed, so both
                // buttons are in place to restyle and rewire.
                Button positiveButton = editDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                positiveButton.setTextColor(Color.BLACK);
                editDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
                positiveButton.setOnClickListener(new MemberSaveListener3(1, editFragment, this.nameInput, this.mobileInput, editDialog));
                break;
        }
    }
}

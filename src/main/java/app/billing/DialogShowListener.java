/*
 * When a member dialog is shown, hands its positive button's clicks to a MemberSaveClickListener,
 * which dismisses the dialog only once a non-empty name is entered.
 */
package app.billing;

import android.content.DialogInterface;
import android.graphics.Color;
import android.widget.Button;
import android.widget.EditText;

import alert.AlertDialog2;

public final class DialogShowListener implements DialogInterface.OnShowListener {

    public final int kind;
    public final MealCountFragment fragment;
    public final AlertDialog2 dialog;
    public final EditText nameInput;
    public final EditText mobileInput;

    public DialogShowListener(int kind, MealCountFragment fragment, EditText nameInput, EditText mobileInput, AlertDialog2 dialog) {
        this.kind = kind;
        this.fragment = fragment;
        this.dialog = dialog;
        this.nameInput = nameInput;
        this.mobileInput = mobileInput;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        switch (kind) {
            // Kind 0 also turns both button texts black and wires save kind 1, which stores the
            // member without touching the first-time flag.
            case 0: {
                Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                positiveButton.setTextColor(Color.BLACK);
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
                positiveButton.setOnClickListener(new MemberSaveClickListener(1, fragment, nameInput, mobileInput, dialog));
                return;
            }
            // Any other kind wires save kind 0, which also sets isFirstTime3 to false; the button
            // colours stay unchanged.
            default: {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                        .setOnClickListener(new MemberSaveClickListener(0, fragment, nameInput, mobileInput, dialog));
                return;
            }
        }
    }

}

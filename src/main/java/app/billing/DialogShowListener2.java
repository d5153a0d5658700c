/*
 * Wires the positive button of a member-info dialog, once it is showing, to a MemberSaveListener
 * that holds the same fragment, inputs and dialog. The id picks the listener's mode: 0 gives mode
 * 1 with the buttons left as they are, and any other value gives mode 0 and also sets both button
 * texts to opaque black.
 */
package app.billing;

import android.content.DialogInterface;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;

import alert.AlertDialog2;

public final class DialogShowListener2 implements DialogInterface.OnShowListener {
    public final BillFragment fragment;
    public final EditText nameInput;
    public final EditText mobileInput;
    public final AlertDialog2 dialog;
    public final int id;

    public DialogShowListener2(final int id, final BillFragment fragment, final EditText nameInput, final EditText mobileInput, final AlertDialog2 dialog) {
        this.id = id;
        this.fragment = fragment;
        this.dialog = dialog;
        this.nameInput = nameInput;
        this.mobileInput = mobileInput;
    }

    @Override
    public final void onShow(@Nullable DialogInterface dialogInterface) {
        // The buttons are looked up here, after the dialog is shown, rather than when the dialog
        // is built.
        switch (this.id) {
            case 0:
                BillFragment fragment = this.fragment;
                AlertDialog2 dialog = this.dialog;
                EditText nameInput = this.nameInput;
                EditText mobileInput = this.mobileInput;
                MemberSaveListener listener = new MemberSaveListener(1, fragment, nameInput, mobileInput, dialog);
                Button button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                button.setOnClickListener(listener);
                break;
            default:
                BillFragment fragmentD = this.fragment;
                AlertDialog2 dialogD = this.dialog;
                EditText nameInputD = this.nameInput;
                EditText mobileInputD = this.mobileInput;
                MemberSaveListener listenerD = new MemberSaveListener(0, fragmentD, nameInputD, mobileInputD, dialogD);
                Button buttonD = dialogD.getButton(DialogInterface.BUTTON_POSITIVE);

                // -16777216 is the ARGB int 0xFF000000, full alpha with zero red, green and blue,
                // the same value as Color.BLACK.
                int pblack = -16777216;
                buttonD.setTextColor(pblack);
                dialogD.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(pblack);
                buttonD.setOnClickListener(listenerD);
        }

    }

}

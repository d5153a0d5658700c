/*
 * Stand-in for the alert dialog of the appcompat library: wraps the android.app.AlertDialog made by
 * builder.DialogBuilder, so the framework gives its behaviour (buttons exist once shown, a View click
 * listener set on a button replaces its dismiss, single-choice taps keep the dialog open).
 */
package alert;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Button;

public class AlertDialog2 {
    public static final int BUTTON_POSITIVE = DialogInterface.BUTTON_POSITIVE;
    public static final int BUTTON_NEGATIVE = DialogInterface.BUTTON_NEGATIVE;

    private final AlertDialog dialog;

    public AlertDialog2(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public Button getButton(int which) {
        return dialog.getButton(which);
    }

    public void setOnShowListener(DialogInterface.OnShowListener listener) {
        dialog.setOnShowListener(listener);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}

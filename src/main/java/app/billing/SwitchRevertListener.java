/*
 * Dialog button handler that puts a LabeledSwitch back to the on/off state captured at
 * construction and then dismisses the dialog. Every kind, 0 to 4 and default, makes the same two
 * calls, so kind does not change the behaviour.
 */
package app.billing;

import android.content.DialogInterface;

import com.github.angads25.toggle.widget.LabeledSwitch;

public final class SwitchRevertListener implements DialogInterface.OnClickListener {
    public final LabeledSwitch toggle;
    /**
     * Value passed to setOn on click. For example, false turns the switch off whatever it shows at
     * that moment.
     */
    public final boolean checked;

    /**
     * Stored but not used to vary anything, since all branches below are identical.
     */
    public final int kind;


    public SwitchRevertListener(LabeledSwitch labeledSwitch, boolean checked, int kind) {
        this.kind = kind;
        this.toggle = labeledSwitch;
        this.checked = checked;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (kind) {
            case 0: {
                // The switch is reset before the dialog is dismissed, so it already shows the
                // restored state when the dialog closes.
                this.toggle.setOn(this.checked);
                dialogInterface.dismiss();
            }
            break;
            case 1: {
                this.toggle.setOn(this.checked);
                dialogInterface.dismiss();
            }
            break;
            case 2: {
                this.toggle.setOn(this.checked);
                dialogInterface.dismiss();
            }
            break;
            case 3: {
                this.toggle.setOn(this.checked);
                dialogInterface.dismiss();
            }
            break;
            case 4: {
                this.toggle.setOn(this.checked);
                dialogInterface.dismiss();
            }
            break;
            default: {
                this.toggle.setOn(this.checked);
                dialogInterface.dismiss();
            }
            break;
        }
    }
}

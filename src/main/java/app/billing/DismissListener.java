/*
 * Dismisses the dialog whose button was clicked, whatever action value the listener holds.
 */
package app.billing;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnClickListener {
    /**
     * Selects one of 23 numbered cases or the default. Since all of them call dismiss(), any int,
     * including negatives or values above 22, behaves identically.
     */
    public final int action;

    /**
     * Only stores the action; no dialog or host is kept, so one instance can be attached to
     * buttons of different dialogs.
     */
    public DismissListener(int action) {
        this.action = action;
    }

    /**
     * The which argument is ignored, so positive, negative and neutral buttons, as well as list
     * items, all only dismiss.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.action) {
            case 0: {
                // Nothing else is touched, so this listener never saves or changes any data.
                dialog.dismiss();
                return;
            }
            case 1: {
                dialog.dismiss();
                return;
            }
            case 2: {
                dialog.dismiss();
                return;
            }
            case 3: {
                dialog.dismiss();
                return;
            }
            case 4: {
                dialog.dismiss();
                return;
            }
            case 5: {
                dialog.dismiss();
                return;
            }
            case 6: {
                dialog.dismiss();
                return;
            }
            case 7: {
                dialog.dismiss();
                return;
            }
            case 8: {
                dialog.dismiss();
                return;
            }
            case 9: {
                dialog.dismiss();
                return;
            }
            case 10: {
                dialog.dismiss();
                return;
            }
            case 11: {
                dialog.dismiss();
                return;
            }
            case 12: {
                dialog.dismiss();
                return;
            }
            case 13: {
                dialog.dismiss();
                return;
            }
            case 14: {
                dialog.dismiss();
                return;
            }
            case 15: {
                dialog.dismiss();
                return;
            }
            case 16: {
                dialog.dismiss();
                return;
            }
            case 17: {
                dialog.dismiss();
                return;
            }
            case 18: {
                dialog.dismiss();
                return;
            }
            case 19: {
                dialog.dismiss();
                return;
            }
            case 20: {
                dialog.dismiss();
                return;
            }
            case 21: {
                dialog.dismiss();
                return;
            }
            case 22: {
                dialog.dismiss();
                return;
            }
            // Covers every action outside 0 to 22 with the same dismiss.
            default: {
                dialog.dismiss();
                return;
            }
        }
    }
}

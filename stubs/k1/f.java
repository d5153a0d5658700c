/*
 * Stand-in for the bottom-sheet dialog fragment of the material library: a p_2 fragment whose
 * view r(..) is shown in a k1.e_2 dialog by M(..) and dismissed by J(..).
 */
package k1;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.p_2;

import ui.AppContext;

public class f extends p_2 {
    /** The dialog shown by M, or null before. */
    public Dialog c0;

    /** Shows the fragment's view in a new dialog over manager; tag is not used. */
    public void M(AppContext manager, String tag) {
        setHost(manager);
        View view = r(manager.getLayoutInflater(), null);
        E = view;
        c0 = new e_2(manager);
        if (view != null) {
            c0.setContentView(view);
        }
        c0.show();
    }

    /** Dismisses the dialog. */
    public void J(boolean allowStateLoss, boolean fromOnDismiss) {
        if (c0 != null) {
            c0.dismiss();
        }
    }
}

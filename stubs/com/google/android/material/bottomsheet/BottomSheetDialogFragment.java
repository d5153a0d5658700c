/*
 * Stand-in for the BottomSheetDialogFragment of the material library: a Fragment whose view
 * onCreateView(..) is shown in a BottomSheetDialog by show(..) and dismissed by dismissInternal(..).
 */
package com.google.android.material.bottomsheet;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class BottomSheetDialogFragment extends Fragment {
    /** The dialog shown by show, or null before. */
    public Dialog mDialog;

    /** Shows the fragment's view in a new dialog over manager; tag is not used. */
    public void show(FragmentActivity manager, String tag) {
        // Real show adds the fragment under tag by a FragmentManager transaction.
        setHost(manager);
        View view = onCreateView(manager.getLayoutInflater(), null, null);
        mView = view;
        mDialog = new BottomSheetDialog(manager);
        if (view != null) {
            mDialog.setContentView(view);
        }
        mDialog.show();
    }

    /** Dismisses the dialog. */
    public void dismissInternal(boolean allowStateLoss, boolean fromOnDismiss) {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }
}

/*
 * Stand-in for the BottomSheetDialog of the material library: an android.app.Dialog with the flags
 * its callers read (cancelable, canceledOnTouchOutside, and canceledOnTouchOutsideSet once that is
 * read) and its sheet behavior, made by ensureContainerAndBehavior().
 */
package com.google.android.material.bottomsheet;

import android.app.Dialog;
import android.content.Context;

public class BottomSheetDialog extends Dialog {
    public boolean cancelable = true;
    public boolean canceledOnTouchOutside = true;
    public boolean canceledOnTouchOutsideSet;
    public Behavior behavior;

    public BottomSheetDialog(Context context) {
        super(context);
    }

    /** Makes the sheet behavior when there is none yet. */
    public void ensureContainerAndBehavior() {
        if (behavior == null) {
            behavior = new Behavior();
        }
    }

    /** Sheet behavior holding the flag its callers read. */
    public static class Behavior {
        public boolean hideable;
    }
}

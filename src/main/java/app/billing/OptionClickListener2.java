/*
 * Handles clicks for the five option rows of a RightMenuFragment, where each row's text and icon
 * share this one listener. A click reports "Option1" to "Option5" through the fragment's callback
 * when one is set, and then always dismisses the fragment, so the callback runs while the dialog
 * is still showing.
 */
package app.billing;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class OptionClickListener2 implements View.OnClickListener {
    public final RightMenuFragment owner;
    public final TextView option1Text;
    public final ImageView option1Icon;
    public final TextView option2Text;
    public final ImageView option2Icon;
    public final TextView option3Text;
    public final ImageView option3Icon;
    public final TextView option4Text;
    public final ImageView option4Icon;
    public final TextView option5Text;
    public final ImageView option5Icon;

    public OptionClickListener2(RightMenuFragment owner, TextView option1Text, ImageView option1Icon, TextView option2Text, ImageView option2Icon, TextView option3Text, ImageView option3Icon, TextView option4Text, ImageView option4Icon, TextView option5Text, ImageView option5Icon) {
        this.owner = owner;
        this.option1Text = option1Text;
        this.option1Icon = option1Icon;
        this.option2Text = option2Text;
        this.option2Icon = option2Icon;
        this.option3Text = option3Text;
        this.option3Icon = option3Icon;
        this.option4Text = option4Text;
        this.option4Icon = option4Icon;
        this.option5Text = option5Text;
        this.option5Icon = option5Icon;
    }

    @Override
    public final void onClick(View view) {
        // The callback is read at click time, so one assigned after this listener was built is
        // still used; when it is null nothing is reported but the dismissal still happens.
        RightMenuFragment owner = this.owner;
        StringCallback callback = owner.callback;
        if (callback != null) {
            // Views are compared by identity, checking options 1 to 5 in order; a view matching
            // none of the ten reports nothing.
            if (view != this.option1Text && view != this.option1Icon) {
                if (view != this.option2Text && view != this.option2Icon) {
                    if (view != this.option3Text && view != this.option3Icon) {
                        if (view != this.option4Text && view != this.option4Icon) {
                            if (view == this.option5Text || view == this.option5Icon) {
                                callback.onResult("Option5");
                            }
                        } else {
                            callback.onResult("Option4");
                        }
                    } else {
                        callback.onResult("Option3");
                    }
                } else {
                    callback.onResult("Option2");
                }
            } else {
                callback.onResult("Option1");
            }
        }

        // When the dialog is a BottomSheetDialog, its behavior is created here if it does not
        // exist yet.
        Dialog dialog = owner.mDialog;
        if (dialog instanceof BottomSheetDialog) {
            BottomSheetDialog sheetDialog = (BottomSheetDialog)dialog;
            if (sheetDialog.behavior == null) {
                sheetDialog.ensureContainerAndBehavior();
            }

            boolean flag = sheetDialog.behavior.hideable;
        }

        // dismissInternal(false, false) is the path DialogFragment.dismiss() takes: state loss is
        // not allowed and the call is not coming from the dialog's own dismissal.
        owner.dismissInternal(false, false);
    }
}

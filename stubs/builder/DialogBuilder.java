/*
 * Stand-in for the alert dialog builder of the appcompat library: hands on to
 * android.app.AlertDialog.Builder, taking title, message, view and cancelable from params.
 */
package builder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import alert.AlertDialog2;
import alert.AlertParams;

public class DialogBuilder {
    public final AlertParams params = new AlertParams();
    private final AlertDialog.Builder builder;

    public DialogBuilder(Context context) {
        this.builder = new AlertDialog.Builder(context);
    }

    public DialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(text, listener);
        return this;
    }

    public DialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    public DialogBuilder setSingleChoiceItems(CharSequence[] items, int checkedItem, DialogInterface.OnClickListener listener) {
        builder.setSingleChoiceItems(items, checkedItem, listener);
        return this;
    }

    /**
     * Returns a wrapper around the framework android.app.AlertDialog, whereas the appcompat
     * builder gives an androidx.appcompat.app.AlertDialog.
     */
    public AlertDialog2 create() {
        builder.setTitle(params.title);
        builder.setMessage(params.message);
        builder.setView(params.view);
        builder.setCancelable(params.cancelable);
        return new AlertDialog2(builder.create());
    }

    public AlertDialog2 show() {
        AlertDialog2 dialog = create();
        dialog.show();
        return dialog;
    }
}

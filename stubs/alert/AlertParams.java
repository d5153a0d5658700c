/*
 * Stand-in for the alert dialog parameters of the appcompat library: what builder.DialogBuilder
 * puts into the android.app.AlertDialog it creates.
 */
package alert;

import android.view.View;

public class AlertParams {
    public CharSequence title;
    public CharSequence message;
    public View view;
    public boolean cancelable = true;
}

/*
 * Stand-in for the appcompat AlertController: its three buttons, the message each sends, its
 * handler and its dialog.
 */
package androidx.appcompat.app;

import android.os.Handler;
import android.os.Message;
import android.view.View;

public class AlertController {
    public View mButtonPositive;
    public View mButtonNegative;
    public View mButtonNeutral;
    public Message mButtonPositiveMessage;
    public Message mButtonNegativeMessage;
    public Message mButtonNeutralMessage;
    public Handler mHandler;
    public Object mDialog;
}

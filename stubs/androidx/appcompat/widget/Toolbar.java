/*
 * Stand-in for the appcompat Toolbar: a view group with its expanded-action-view presenter {@code
 * M}.
 */
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.FrameLayout;

import j.n1_2;

public class Toolbar extends FrameLayout {
    public n1_2 M;

    public Toolbar(Context context) {
        super(context);
    }
}

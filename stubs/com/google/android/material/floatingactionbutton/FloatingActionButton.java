/*
 * Stand-in for the FloatingActionButton widget of the material library: a plain Button showing a
 * word ("+" when its layout gives no text).
 */
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class FloatingActionButton extends Button {
    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The real button shows an icon, not text.
        if (getText().length() == 0) {
            setText("+");
        }
    }
}

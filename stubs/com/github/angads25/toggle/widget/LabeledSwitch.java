/*
 * Stand-in for the LabeledSwitch widget of the toggle library: a view showing ON (green) or OFF
 * (grey) as a word on a rounded shape. A tap does not change the state (click listeners read isOn()
 * as the state before the tap), only setOn does.
 */
package com.github.angads25.toggle.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class LabeledSwitch extends View {
    private boolean isOn;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF shape = new RectF();

    public LabeledSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The library's switch flips itself on a tap and tells its OnToggledListener.
        setClickable(true);
    }

    public void setOn(boolean on) {
        isOn = on;
        invalidate();
    }

    public boolean isOn() {
        return isOn;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (56 * density), widthMeasureSpec),
                resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float height = getHeight();
        shape.set(0, 0, getWidth(), height);
        paint.setColor(isOn ? Color.rgb(56, 142, 60) : Color.rgb(158, 158, 158));
        canvas.drawRoundRect(shape, height / 2, height / 2, paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(height * 0.45f);
        paint.setTextAlign(Paint.Align.CENTER);
        float baseline = height / 2 - (paint.descent() + paint.ascent()) / 2;
        canvas.drawText(isOn ? "ON" : "OFF", getWidth() / 2f, baseline, paint);
    }
}

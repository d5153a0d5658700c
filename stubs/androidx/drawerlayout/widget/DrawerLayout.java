/*
 * Stand-in for DrawerLayout: children whose {@link LayoutParams} name a gravity are the drawers;
 * each keeps whether it is open, and lock modes are kept per absolute side (Gravity.LEFT / RIGHT).
 */
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

public class DrawerLayout extends ViewGroup {
    public static final int LOCK_MODE_LOCKED_CLOSED = 1;
    public static final int LOCK_MODE_LOCKED_OPEN = 2;
    public final SparseIntArray lockModes = new SparseIntArray();

    public DrawerLayout(Context context) {
        super(context);
    }

    /** Layout params of a child: its drawer gravity (NO_GRAVITY for content) and whether it is open. */
    public static class LayoutParams extends ViewGroup.LayoutParams {
        public final int gravity;
        public boolean open;

        public LayoutParams(int width, int height, int gravity) {
            super(width, height);
            this.gravity = gravity;
        }
    }

    private int side(int gravity) {
        return Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    /** Lock mode of the drawer at that gravity. */
    public int getDrawerLockMode(int gravity) {
        return lockModes.get(side(gravity));
    }

    /** The drawer at that gravity, or null. */
    public View findDrawerWithGravity(int gravity) {
        int wanted = side(gravity);
        for (int index = 0; index < getChildCount(); index++) {
            View child = getChildAt(index);
            ViewGroup.LayoutParams params = child.getLayoutParams();
            if (params instanceof LayoutParams && ((LayoutParams) params).gravity != Gravity.NO_GRAVITY
                    && side(((LayoutParams) params).gravity) == wanted) {
                return child;
            }
        }
        return null;
    }

    /** Whether the drawer is open (visible). */
    public static boolean isDrawerVisible(View drawer) {
        // Reads the flag; DrawerLayout uses how far the drawer is on screen.
        return ((LayoutParams) drawer.getLayoutParams()).open;
    }

    /** Closes every drawer. */
    public void closeDrawers() {
        for (int index = 0; index < getChildCount(); index++) {
            ViewGroup.LayoutParams params = getChildAt(index).getLayoutParams();
            if (params instanceof LayoutParams) {
                ((LayoutParams) params).open = false;
            }
        }
        requestLayout();
    }

    /** Opens the drawer. */
    public void openDrawer(View drawer) {
        ((LayoutParams) drawer.getLayoutParams()).open = true;
        // Opens at once, where DrawerLayout slides the drawer in.
        requestLayout();
    }

    /** The gravity as text for messages. */
    public static String gravityToString(int gravity) {
        if ((gravity & Gravity.LEFT) == Gravity.LEFT) {
            return "LEFT";
        }
        if ((gravity & Gravity.RIGHT) == Gravity.RIGHT) {
            return "RIGHT";
        }
        return Integer.toHexString(gravity);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (int index = 0; index < getChildCount(); index++) {
            View child = getChildAt(index);
            ViewGroup.LayoutParams params = child.getLayoutParams();
            boolean drawer = params instanceof LayoutParams && ((LayoutParams) params).gravity != Gravity.NO_GRAVITY;
            boolean shown = !drawer || ((LayoutParams) params).open;
            // Closed drawers become INVISIBLE, not moved off screen as in DrawerLayout.
            child.setVisibility(shown ? VISIBLE : INVISIBLE);
            child.layout(0, 0, right - left, bottom - top);
        }
    }
}

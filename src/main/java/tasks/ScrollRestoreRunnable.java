package tasks;

import app.billing.CalendarFragment;
import app.billing.CalendarFragment2;
import app.billing.MealCalendarFragment;
import app.billing.MealCountFragment;
import app.billing.MealTrackerFragment;

/**
 * Posted after a member screen's view is built; scrolls its scrollView back to the saved y. The
 * kind picks the fragment's class (a fragment of another class throws ClassCastException); other
 * kinds do nothing.
 */
public final class ScrollRestoreRunnable implements Runnable {
    public final Object fragment;
    public final int scrollY;
    public final int kind;

    /**
     * The fragment must be of the class that the kind selects.
     */
    public ScrollRestoreRunnable(Object fragment, int scrollY, int kind) {
        this.fragment = fragment;
        this.scrollY = scrollY;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // The x offset is always 0, so only the vertical position is restored. Kinds 0, 1, 5 and
        // any others fall through and do nothing.
        switch (this.kind) {
            // The kind-to-class mapping is: 2 to CalendarFragment2, 3 to CalendarFragment, 4 to
            // MealCountFragment, 6 to MealTrackerFragment, 7 to MealCalendarFragment.
            case 2:
                ((CalendarFragment2) this.fragment).scrollView.scrollTo(0, this.scrollY);
                return;
            case 3:
                ((CalendarFragment) this.fragment).scrollView.scrollTo(0, this.scrollY);
                return;
            case 4:
                ((MealCountFragment) this.fragment).scrollView.scrollTo(0, this.scrollY);
                return;
            case 6:
                ((MealTrackerFragment) this.fragment).scrollView.scrollTo(0, this.scrollY);
                return;
            case 7:
                ((MealCalendarFragment) this.fragment).scrollView.scrollTo(0, this.scrollY);
                return;
        }
    }
}

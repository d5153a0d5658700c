package app.billing;

import com.kashem.mealtracker.MainActivity;

/**
 * Pager adapter whose page count is read from the activity on every call.
 */
public final class MainPagerAdapter extends androidx.viewpager2.adapter.d_2 {
    public final MainActivity mainActivity;

    public MainPagerAdapter(MainActivity mainActivity, MainActivity activity) {
        super(activity);
        this.mainActivity = mainActivity;
    }

    @Override
    public final int a() {
        // The count is read live from the activity, so changing the field changes the number of
        // pages once the pager asks again.
        return this.mainActivity.fragmentCount;
    }
}

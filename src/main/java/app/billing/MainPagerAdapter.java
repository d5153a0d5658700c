/*
 * Supplies ViewPager2 pages for MainActivity: the page count is read from the activity's
 * fragmentCount field on every call, and each position gets a newly created fragment.
 */
package app.billing;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.kashem.mealtracker.MainActivity;

public final class MainPagerAdapter extends FragmentStateAdapter {
    public final MainActivity mainActivity;

    public MainPagerAdapter(MainActivity mainActivity, MainActivity activity) {
        super(activity);
        this.mainActivity = mainActivity;
    }

    @Override
    public final int getItemCount() {
        return this.mainActivity.fragmentCount;
    }

    @Override
    public final Fragment createFragment(int position) {
        // Positions 0 to 6 map to fixed fragments; 7 and any other index, including negative ones,
        // fall through to MealSummaryFragment.
        switch (position) {
            case 0: return new CalendarFragment2();
            case 1: return new CalendarFragment();
            case 2: return new MealCountFragment();
            case 3: return new BillFragment();
            case 4: return new MealTrackerFragment();
            case 5: return new MealCalendarFragment();
            case 6: return new BillListFragment();
            default: return new MealSummaryFragment();
        }
    }
}

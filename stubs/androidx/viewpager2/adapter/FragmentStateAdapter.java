/*
 * Stand-in for the FragmentStateAdapter of the pager library: gives the page count and creates the
 * fragment for a page; the pages are hosted by the FragmentActivity given to the constructor.
 */
package androidx.viewpager2.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public abstract class FragmentStateAdapter {
    private final FragmentActivity hostActivity;

    public FragmentStateAdapter(FragmentActivity activity) {
        this.hostActivity = activity;
    }

    /** Activity that hosts the pages' fragments. */
    public FragmentActivity hostActivity() {
        return hostActivity;
    }

    /** Number of pages. */
    public abstract int getItemCount();

    /** Creates the fragment for page position. */
    public abstract Fragment createFragment(int position);
}

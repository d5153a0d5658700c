/*
 * Stand-in for the fragment pager adapter of the pager library: gives the page count and creates
 * the fragment for a page; the pages are hosted by the ui.AppContext given to the constructor.
 */
package androidx.viewpager2.adapter;

import androidx.fragment.app.p_2;

import ui.AppContext;

public abstract class d_2 {
    private final AppContext hostActivity;

    public d_2(AppContext activity) {
        this.hostActivity = activity;
    }

    /** Activity that hosts the pages' fragments. */
    public AppContext hostActivity() {
        return hostActivity;
    }

    /** Number of pages. */
    public abstract int a();

    /** Creates the fragment for page position. */
    public abstract p_2 createFragment(int position);
}

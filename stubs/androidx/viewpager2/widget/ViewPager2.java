/*
 * Stand-in for the ViewPager2 widget: a FrameLayout that shows one page's fragment at a time,
 * created by its adapter and attached through the adapter's FragmentActivity.
 */
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public class ViewPager2 extends FrameLayout {
    private FragmentStateAdapter adapter;
    private Fragment shownFragment;
    private int currentItem;

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the adapter and shows page 0. */
    public void setAdapter(FragmentStateAdapter adapter) {
        if (shownFragment != null) {
            this.adapter.hostActivity().detachFragment(shownFragment);
            shownFragment = null;
        }
        this.adapter = adapter;
        currentItem = 0;
        setCurrentItem(0);
    }

    /** Shows page item (kept within the page count) in place of the current one. */
    public void setCurrentItem(int item) {
        if (adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.getItemCount() - 1));
        if (shownFragment != null) {
            if (item == currentItem) {
                return;
            }
            adapter.hostActivity().detachFragment(shownFragment);
        }
        currentItem = item;
        shownFragment = adapter.createFragment(item);
        adapter.hostActivity().attachFragment(shownFragment, this);
    }

    public int getCurrentItem() {
        return currentItem;
    }
}

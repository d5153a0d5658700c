/*
 * Stand-in for the fragment-hosting activity of the fragment library: an Activity that attaches
 * androidx.fragment.app.p_2 fragments into a container and passes resume, pause and stop on to them.
 */
package ui;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.fragment.app.p_2;

import java.util.ArrayList;
import java.util.List;

public class AppContext extends Activity {
    private final List<p_2> attachedFragments = new ArrayList<>();
    private boolean isResumed;

    /** Creates the fragment's view in container and shows it; resumes it if this activity is resumed. */
    public void attachFragment(p_2 fragment, ViewGroup container) {
        fragment.setHost(this);
        fragment.E = fragment.r(getLayoutInflater(), container);
        if (fragment.E != null) {
            container.addView(fragment.E);
        }
        attachedFragments.add(fragment);
        if (isResumed) {
            fragment.w();
        }
    }

    /** Pauses and stops the fragment and removes its view. */
    public void detachFragment(p_2 fragment) {
        attachedFragments.remove(fragment);
        fragment.v();
        fragment.s();
        if (fragment.E != null && fragment.E.getParent() instanceof ViewGroup) {
            ((ViewGroup) fragment.E.getParent()).removeView(fragment.E);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResumed = true;
        for (p_2 fragment : new ArrayList<>(attachedFragments)) {
            fragment.w();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isResumed = false;
        for (p_2 fragment : new ArrayList<>(attachedFragments)) {
            fragment.v();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        for (p_2 fragment : new ArrayList<>(attachedFragments)) {
            fragment.s();
        }
    }
}

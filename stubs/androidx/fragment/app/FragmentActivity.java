/*
 * Stand-in for the FragmentActivity of the fragment library: an Activity that attaches Fragments
 * into a container and passes resume, pause and stop on to them.
 */
package androidx.fragment.app;

import android.app.Activity;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FragmentActivity extends Activity {
    private final List<Fragment> attachedFragments = new ArrayList<>();
    private boolean isResumed;

    /** Creates the fragment's view in container and shows it; resumes it if this activity is resumed. */
    public void attachFragment(Fragment fragment, ViewGroup container) {
        fragment.setHost(this);
        fragment.mView = fragment.onCreateView(getLayoutInflater(), container, null);
        if (fragment.mView != null) {
            container.addView(fragment.mView);
        }
        attachedFragments.add(fragment);
        if (isResumed) {
            fragment.onResume();
        }
    }

    /** Pauses and stops the fragment and removes its view. */
    public void detachFragment(Fragment fragment) {
        attachedFragments.remove(fragment);
        fragment.onPause();
        fragment.onStop();
        if (fragment.mView != null && fragment.mView.getParent() instanceof ViewGroup) {
            ((ViewGroup) fragment.mView.getParent()).removeView(fragment.mView);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResumed = true;
        for (Fragment fragment : new ArrayList<>(attachedFragments)) {
            fragment.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isResumed = false;
        for (Fragment fragment : new ArrayList<>(attachedFragments)) {
            fragment.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        for (Fragment fragment : new ArrayList<>(attachedFragments)) {
            fragment.onStop();
        }
    }
}

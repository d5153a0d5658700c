/*
 * Stand-in for the Fragment class of the fragment library: a screen part hosted by a
 * FragmentActivity, which creates its view through onCreateView(..) and calls onResume, onPause and
 * onStop. No field named e or R and no nested type here: they would hide package e and class R in
 * subclasses.
 */
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    /** Set by a lifecycle call (the subclasses set it in onStop/onPause/onResume). */
    public boolean mCalled;
    /** Root view, the result of onCreateView(..). */
    protected View mView;
    private Bundle mArguments;
    private FragmentActivity hostActivity;

    /** Called by the host when the fragment is attached to it. */
    public void setHost(FragmentActivity host) {
        this.hostActivity = host;
    }

    public FragmentActivity getActivity() {
        return hostActivity;
    }

    /** Manager that BottomSheetDialogFragment.show shows dialogs through: the host activity. */
    public FragmentActivity getParentFragmentManager() {
        return hostActivity;
    }

    public Resources getResources() {
        return hostActivity.getResources();
    }

    public Context requireContext() {
        // Null before setHost; the fragment library throws IllegalStateException instead.
        return hostActivity;
    }

    /** Starts an activity through the host. */
    public void startActivity(Intent intent) {
        hostActivity.startActivity(intent);
    }

    public View getView() {
        return mView;
    }

    public Bundle getArguments() {
        return mArguments;
    }

    public void setArguments(Bundle arguments) {
        mArguments = arguments;
    }

    /** Creates the fragment's view. */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onStop() {
    }

    public void onPause() {
    }

    public void onResume() {
    }
}

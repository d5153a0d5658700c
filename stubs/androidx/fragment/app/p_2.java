/*
 * Stand-in for the fragment class of the fragment library: a screen part hosted by a ui.AppContext,
 * which creates its view through r(..) and calls w() on resume, v() on pause and s() on stop.
 * No field named e or R and no nested type here: they would hide package e and class R in subclasses.
 */
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ui.AppContext;

public class p_2 {
    /** Set by a lifecycle call (the subclasses set it in s/v/w). */
    public boolean C_3;
    /** Root view, the result of r(..). */
    public View E;
    /** Arguments. */
    public Bundle f_2;
    private AppContext hostActivity;

    /** Called by the host when the fragment is attached to it. */
    public void setHost(AppContext host) {
        this.hostActivity = host;
    }

    /** Host activity. */
    public AppContext h() {
        return hostActivity;
    }

    /** Manager that k1.f.M shows dialogs through: the host activity. */
    public AppContext i() {
        return hostActivity;
    }

    public Resources m() {
        return hostActivity.getResources();
    }

    public Context C() {
        return hostActivity;
    }

    /** Starts an activity through the host. */
    public void I(Intent intent) {
        hostActivity.startActivity(intent);
    }

    /** Creates the fragment's view. */
    public View r(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    /** Stop. */
    public void s() {
    }

    /** Pause. */
    public void v() {
    }

    /** Resume. */
    public void w() {
    }
}

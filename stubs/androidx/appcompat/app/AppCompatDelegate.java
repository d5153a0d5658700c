/*
 * Stand-in for the appcompat AppCompatDelegate: the default night mode {@code sDefaultNightMode}
 * (-100 = unspecified), the live delegates {@code sActivityDelegates} as weak references, and their
 * lock {@code sActivityDelegatesLock}.
 */
package androidx.appcompat.app;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;

public abstract class AppCompatDelegate {
    public static int sDefaultNightMode = -100;
    public static final Collection<WeakReference<AppCompatDelegate>> sActivityDelegates = new ArrayList<>();
    public static final Object sActivityDelegatesLock = new Object();
}

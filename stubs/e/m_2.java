/*
 * Stand-in for the appcompat delegate base: the default night mode {@code b} (-100 = unspecified),
 * the live delegates {@code g} as weak references, and their lock {@code h}.
 */
package e;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;

public abstract class m_2 {
    public static int b = -100;
    public static final Collection<WeakReference<m_2>> g = new ArrayList<>();
    public static final Object h = new Object();
}

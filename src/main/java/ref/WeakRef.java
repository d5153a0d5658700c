/*
 * WeakReference subclass that adds nothing beyond wrapping the given object.
 */
package ref;

import java.lang.ref.WeakReference;

public final class WeakRef extends WeakReference {
    public WeakRef(Object obj) {
        super(obj);
    }
}

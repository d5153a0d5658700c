/*
 * Stand-in for the androidx.lifecycle CreationExtras that CopiedExtras extends: an ordered map of
 * entries.
 */
package androidx.lifecycle.viewmodel;

import java.util.LinkedHashMap;
import java.util.Map;

public class CreationExtras {
    public final Map<Object, Object> map = new LinkedHashMap<>();
}

/*
 * A CreationExtras that starts with a copy of every entry from another.
 */
package app.shared;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class CopiedExtras
extends CreationExtras {
    public CopiedExtras(CreationExtras baseExtras) {
        super();
        map.putAll(baseExtras.map);
    }
}

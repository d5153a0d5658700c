/*
 * Stand-in for the library's extras base class that CopiedExtras extends: an ordered map of
 * entries.
 */
package app.shared;

import java.util.LinkedHashMap;
import java.util.Map;

public class BaseExtras {
    public final Map<Object, Object> map = new LinkedHashMap<>();
}

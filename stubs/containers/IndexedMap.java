/*
 * Stand-in for the library's indexed map: hands each call to an android.util.ArrayMap.
 */
package containers;

import android.util.ArrayMap;

public class IndexedMap {
    private final ArrayMap<Object, Object> map = new ArrayMap<>();

    public int indexOfKey(Object key) {
        return map.indexOfKey(key);
    }

    public Object valueAt(int index) {
        return map.valueAt(index);
    }

    public Object removeAt(int index) {
        return map.removeAt(index);
    }

    public Object remove(Object key) {
        return map.remove(key);
    }

    public Object getOrDefault(Object key, Object defaultValue) {
        return map.getOrDefault(key, defaultValue);
    }

    public Object put(Object key, Object value) {
        return map.put(key, value);
    }
}

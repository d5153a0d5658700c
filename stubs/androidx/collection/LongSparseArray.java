/*
 * Stand-in for the androidx.collection LongSparseArray (values only): removed slots are marked DELETED and flagged as garbage,
 * and are dropped from {@code values} before the next size() or valueAt().
 */
package androidx.collection;

public class LongSparseArray {
    public static final Object DELETED = new Object();
    public Object[] values = new Object[0];
    public boolean garbage;

    private void gc() {
        int kept = 0;
        Object[] compact = new Object[values.length];
        for (Object value : values) {
            if (value != DELETED) {
                compact[kept++] = value;
            }
        }
        values = java.util.Arrays.copyOf(compact, kept);
        garbage = false;
    }

    public int size() {
        if (garbage) {
            gc();
        }
        return values.length;
    }

    public Object valueAt(int index) {
        if (garbage) {
            gc();
        }
        return values[index];
    }
}

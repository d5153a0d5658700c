/*
 * Stand-in for the library's pooled pre/post action record: flags, two callbacks and a bounded
 * pool.
 */
package pending;

import callbacks.ResultCallback;

public class PendingAction {
    public static final Pool pool = new Pool();
    public int flags;
    public ResultCallback preCallback;
    public ResultCallback postCallback;

    /** A pooled action when one is free, else a new one. */
    public static PendingAction obtain() {
        PendingAction action = pool.acquire();
        return action != null ? action : new PendingAction();
    }

    /** Last-in first-out pool of at most 20 actions. */
    public static final class Pool {
        private final PendingAction[] items = new PendingAction[20];
        private int count;

        public synchronized PendingAction acquire() {
            if (count == 0) {
                return null;
            }
            PendingAction action = items[--count];
            items[count] = null;
            return action;
        }

        public synchronized boolean release(PendingAction action) {
            if (count == items.length) {
                return false;
            }
            items[count++] = action;
            return true;
        }
    }
}

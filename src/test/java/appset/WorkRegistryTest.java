/*
 * Exercises WorkRegistry's bookkeeping of pending actions keyed by TagKey, its lock-guarded work
 * lookups and the last-used time it writes to preferences. The actions live in an ArrayMap store
 * beside a LongSparseArray that removeEntry also edits. Bit 4 of an action's flags marks a pre
 * callback and bit 8 a post callback. takeAction hands out one callback per call, and once neither
 * bit is left the entry leaves the store and the action is recycled, so obtain() returns it again.
 */
package appset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.ArrayMap;
import android.view.animation.AlphaAnimation;

import androidx.collection.LongSparseArray;
import callbacks.ResultCallback;
import completion.TaskCompletion;
import coreapi.ClientKey;
import java.util.Collections;
import pending.PendingAction;
import pending.TagKey;
import workstore.WorkStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** WorkRegistry's pending actions, entry removal, work queries and last-use time. */
@RunWith(RobolectricTestRunner.class)
public class WorkRegistryTest {
    private final WorkRegistry r = new WorkRegistry();
    private final LongSparseArray lock = new LongSparseArray();
    private final ArrayMap<Object, Object> store = new ArrayMap<>();
    private final TagKey k = new TagKey();

    {
        // The instance initializer runs for every new test instance and swaps in this test's own
        // lock array and store, so assertions can read both directly.
        r.lock = lock;
        r.store = store;
    }

    /**
     * Reads the store as the registry does; null means the key's entry has been removed.
     */
    private PendingAction action(TagKey key) {
        return (PendingAction) store.getOrDefault(key, null);
    }

    /**
     * Seeds the entry under k directly, skipping setPostAction, so a test can start from any flag
     * mix and any pair of callbacks.
     */
    private PendingAction put(int flags, ResultCallback pre, ResultCallback post) {
        PendingAction a = new PendingAction();
        a.flags = flags;
        a.preCallback = pre;
        a.postCallback = post;
        store.put(k, a);
        return a;
    }

    @Test
    public void preAndPostCallbacksAreTakenOnce() {
        ResultCallback cb = new ResultCallback();
        // setPostAction on a key with no entry creates one whose flags hold only the post bit, 8.
        r.setPostAction(k, cb);
        PendingAction a = action(k);
        assertEquals(8, a.flags);
        // Asking for the pre bit when it is not set returns null and leaves the flags alone.
        assertNull(r.takeAction(k, 4));
        assertEquals(8, a.flags);
        assertSame(cb, r.takeAction(k, 8));
        assertNull(action(k));
        assertEquals(0, a.flags);
        assertNull(a.postCallback);
        // The emptied action is recycled: flags back to 0, callback cleared, and the next obtain()
        // returns this same object.
        assertSame(a, PendingAction.obtain());
        assertNull(r.takeAction(k, 8));

        ResultCallback pre = new ResultCallback(), post = new ResultCallback();
        // Flags 1 | 4 | 8 = 13: taking 4 returns the pre callback and leaves 13 - 4 = 9, so the
        // entry stays; taking 8 then removes it, and recycling zeroes the flags although bit 1 was
        // still set.
        a = put(1 | 4 | 8, pre, post);
        assertSame(pre, r.takeAction(k, 4));
        assertEquals(9, a.flags);
        assertSame(a, action(k));
        assertSame(post, r.takeAction(k, 8));
        assertEquals(0, a.flags);
        assertNull(action(k));

        a = put(2 | 8, null, post);
        // A flag other than 4 or 8 throws before anything changes: the flags stay 8 and the entry
        // stays in the store.
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> r.takeAction(k, 2));
        assertEquals("Must provide flag PRE or POST", e.getMessage());
        assertEquals(8, a.flags);
        assertSame(a, action(k));

        ResultCallback second = new ResultCallback();
        // A second setPostAction on the existing entry replaces its post callback.
        r.setPostAction(k, second);
        assertSame(second, r.takeAction(k, 8));
    }

    @Test
    public void removeEntryAndClearBitOne() {
        TagKey k1 = new TagKey();
        // Index 1 holds k, the slot removeEntry must mark.
        lock.values = new Object[]{k1, k};
        PendingAction a = put(15, new ResultCallback(), null);
        // Clearing bit 1 turns 15 into 14; a key with no entry is ignored without an exception.
        r.clearBitOne(k);
        assertEquals(14, a.flags);
        r.clearBitOne(new TagKey());

        // removeEntry marks k's slot DELETED and sets garbage; size() then compacts the array so
        // only k1 remains at index 0, and the store entry is dropped and its action recycled.
        r.removeEntry(k);
        assertSame(LongSparseArray.DELETED, lock.values[1]);
        assertTrue(lock.garbage);
        assertEquals(1, lock.size());
        assertSame(k1, lock.valueAt(0));
        assertNull(action(k));
        assertNull(a.preCallback);
        assertSame(a, PendingAction.obtain());
    }

    @Test
    public void workQueriesRunUnderTheLock() {
        WorkStore workStore = new WorkStore();
        ClientKey id = new ClientKey("spec");
        TaskCompletion t = new TaskCompletion();
        workStore.entries.put(id, t);
        WorkRegistry registry = new WorkRegistry(workStore);
        // A second ClientKey built from the same text is not found.
        assertTrue(registry.containsId(id));
        assertFalse(registry.containsId(new ClientKey("spec")));
        assertSame(t, registry.getWorkInfo(id));
        assertSame(t, registry.findWorkInfo(id));
        assertEquals(Collections.singletonList(t), registry.getWorkInfosByWorkSpecId("spec"));
        // A null id is rejected with a NullPointerException whose message names workSpecId.
        NullPointerException e = assertThrows(NullPointerException.class, () -> registry.getWorkInfosByWorkSpecId(null));
        assertTrue(e.getMessage().contains("workSpecId"));
        // Building a registry from an object that is not a WorkStore succeeds, but the first query
        // then throws NullPointerException.
        assertThrows(NullPointerException.class, () -> new WorkRegistry(new AlphaAnimation(0f, 1f)).containsId(id));
    }

    @Test
    public void storesTheLastUsedTime() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        long before = System.currentTimeMillis();
        // The stored time must be no older than the time read just before the call.
        WorkRegistry.storeLastUsedTime(ctx);
        assertTrue(ctx.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE).getLong("app_set_id_last_used_time", 0) >= before);
        // getPreferences returns the same SharedPreferences instance the context gives out for
        // that file name.
        assertSame(ctx.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE), WorkRegistry.getPreferences(ctx));
    }
}

/*
 * Holds two untyped fields whose meaning depends on which constructor built the object, and each
 * method casts them to the types it needs. One group of methods treats lock as a LongSparseArray
 * and store as an ArrayMap of PendingAction entries, whose flags record pending PRE (4) and POST
 * (8) callbacks. Another group synchronizes on lock and reads a WorkStore. Static helpers keep the
 * app set ID's last-used time in private SharedPreferences. Callers may use only methods whose
 * casts fit the objects passed at construction, or a ClassCastException follows.
 */
package appset;

import androidx.collection.LongSparseArray;
import callbacks.ResultCallback;
import checks.NullChecks;
import completion.TaskCompletion;
import coreapi.ClientKey;
import dialogs.DialogHost;
import pending.PendingAction;
import pending.TagKey;
import workstore.WorkStore;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.ArrayMap;
import android.util.Log;
import android.view.animation.Animation;

import java.util.List;

public final class WorkRegistry {
    public static WorkRegistry instance = null;
    public Object lock;
    public Object store;

    public WorkRegistry(DialogHost dialogHost, AlertDialog alertDialog) {
        this.lock = dialogHost;
        this.store = alertDialog;
    }

    public static final SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE);
    }

    // Records the current time as the app set ID's last use; throws if the write is not committed.
    public static final void storeLastUsedTime(Context context) throws AppSetIdException {
        SharedPreferences preferences = getPreferences(context);
        long currentTimeMillis = System.currentTimeMillis();
        // commit() writes synchronously and returns false on failure; that failure is logged and
        // then turned into an AppSetIdException.
        if (!preferences.edit().putLong("app_set_id_last_used_time", currentTimeMillis).commit()) {
            String packageName = String.valueOf(context.getPackageName());
            Log.e("AppSet",
                    packageName.length() != 0 ? "Failed to store app set ID last used time for App ".concat(packageName)
                    : new String("Failed to store app set ID last used time for App "));
            throw new AppSetIdException("Failed to store the app set ID last used time.");
        }
    }

    /**
     * Scans the sparse array from the end for the first value identical to key, marks that slot
     * DELETED and sets the garbage flag, leaving compaction to the array itself. It then drops the
     * key's PendingAction and recycles it.
     */
    public final void removeEntry(TagKey key) {
        LongSparseArray sparse = (LongSparseArray) this.lock;
        int index = sparse.size() - 1;
        while (true) {
            if (index < 0) {
                break;
            } else if (key == sparse.valueAt(index)) {
                Object[] values = sparse.values;
                Object current = values[index];
                Object deleted = LongSparseArray.DELETED;
                if (current != deleted) {
                    values[index] = deleted;
                    sparse.garbage = true;
                }
                break;
            } else {
                index--;
            }
        }
        PendingAction pendingAction2 = (PendingAction) ((ArrayMap) this.store).remove(key);
        if (pendingAction2 != null) {
            // Fields are cleared before release so that a pooled entry carries no stale flags or
            // callbacks into its next use.
            pendingAction2.flags = 0;
            pendingAction2.preCallback = null;
            pendingAction2.postCallback = null;
            PendingAction.pool.release(pendingAction2);
        }
    }

    public final void clearBitOne(TagKey key) {
        PendingAction pendingAction = (PendingAction) ((ArrayMap) this.store).getOrDefault(key, null);
        if (pendingAction == null) {
            return;
        }
        // Clears only bit 0, so flags 13 become 12 and the PRE and POST bits are kept.
        pendingAction.flags &= -2;
    }

    /**
     * Returns the PRE callback for flag 4 or the POST callback for flag 8, clearing that bit. With
     * flags 12, asking for 4 leaves 8 and keeps the entry; asking for 8 next leaves 0, so the
     * entry is removed and recycled. A missing entry or an unset bit returns null.
     */
    public final ResultCallback takeAction(TagKey key, int flag) {
        ResultCallback resultCallback;
        ArrayMap arrayMap = (ArrayMap) this.store;
        int index = arrayMap.indexOfKey(key);
        if (index < 0) {
            return null;
        }
        PendingAction pendingAction = (PendingAction) arrayMap.valueAt(index);
        if (pendingAction == null || (pendingAction.flags & flag) == 0) {
            return null;
        }
        int remaining = pendingAction.flags & (~flag);
        pendingAction.flags = remaining;
        if (flag == 4) {
            resultCallback = pendingAction.preCallback;
        } else if (flag == 8) {
            resultCallback = pendingAction.postCallback;
        } else {
            throw new IllegalArgumentException("Must provide flag PRE or POST");
        }
        // Bit 1 alone does not keep an entry alive; only a remaining PRE or POST bit does.
        if ((remaining & 12) == 0) {
            arrayMap.removeAt(index);
            pendingAction.flags = 0;
            pendingAction.preCallback = null;
            pendingAction.postCallback = null;
            PendingAction.pool.release(pendingAction);
        }
        return resultCallback;
    }

    /**
     * Creates a pooled entry if the key has none, then sets the POST callback and bit 8 without
     * touching the other bits.
     */
    public final void setPostAction(TagKey key, ResultCallback resultCallback) {
        ArrayMap arrayMap = (ArrayMap) this.store;
        PendingAction pendingAction = (PendingAction) arrayMap.getOrDefault(key, null);
        if (pendingAction == null) {
            pendingAction = PendingAction.obtain();
            arrayMap.put(key, pendingAction);
        }
        pendingAction.postCallback = resultCallback;
        pendingAction.flags |= 8;
    }

    public final boolean containsId(ClientKey clientKey) {
        boolean containsKey;
        // All four WorkStore accessors synchronize on the same lock object.
        synchronized (this.lock) {
            containsKey = ((WorkStore) this.store).entries.containsKey(clientKey);
        }
        return containsKey;
    }

    public final List getWorkInfosByWorkSpecId(String str) {
        List list;
        NullChecks.checkNotNull("workSpecId", str);
        synchronized (this.lock) {
            list = ((WorkStore) this.store).getByWorkSpecId(str);
        }
        return list;
    }

    public final TaskCompletion getWorkInfo(ClientKey clientKey) {
        TaskCompletion completion;
        NullChecks.checkNotNull("id", clientKey);
        synchronized (this.lock) {
            completion = ((WorkStore) this.store).get(clientKey);
        }
        return completion;
    }

    public final TaskCompletion findWorkInfo(ClientKey clientKey) {
        TaskCompletion completion;
        synchronized (this.lock) {
            completion = ((WorkStore) this.store).find(clientKey);
        }
        return completion;
    }

    /**
     * Pairs the store with a new lock object of its own, which the synchronized accessors share.
     */
    public WorkRegistry(WorkStore workStore) {
        this.store = workStore;
        this.lock = new Object();
    }

    public WorkRegistry(Animation animation) {
        this.store = animation;
        this.lock = null;
    }

    /**
     * Leaves both fields null.
     */
    public WorkRegistry() {
    }
}

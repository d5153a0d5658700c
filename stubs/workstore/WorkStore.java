/*
 * Stand-in for the library's work store: a map from key to record, looked up by key or work spec
 * id.
 */
package workstore;

import completion.TaskCompletion;
import coreapi.ClientKey;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class WorkStore {
    public final Map<ClientKey, TaskCompletion> entries = new LinkedHashMap<>();

    public List<TaskCompletion> getByWorkSpecId(String workSpecId) {
        List<TaskCompletion> found = new ArrayList<>();
        for (Map.Entry<ClientKey, TaskCompletion> entry : entries.entrySet()) {
            if (workSpecId.equals(entry.getKey().workSpecId)) {
                found.add(entry.getValue());
            }
        }
        return found;
    }

    public TaskCompletion get(ClientKey key) {
        return entries.get(key);
    }

    public TaskCompletion find(ClientKey key) {
        return entries.get(key);
    }
}

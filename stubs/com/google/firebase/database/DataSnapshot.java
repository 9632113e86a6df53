// Stand-in: the data at one path of the in-memory database of FirebaseDatabase, as it was read.
package com.google.firebase.database;

import java.util.HashMap;
import java.util.Map;

public class DataSnapshot {
    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public DataSnapshot child(String key) {
        return new DataSnapshot(key, value instanceof Map ? ((Map<?, ?>) value).get(key) : null);
    }

    /** A leaf's value, or for a node a HashMap of its children. */
    public Object getValue() {
        // Numbers come back as they were stored (an Integer stays an Integer), where the real
        // snapshot gives Long or Double.
        return value;
    }

    public boolean exists() {
        return value != null;
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + key + ", value = " + value + " }";
    }

    /** The data as it is now: later writes to the database don't reach a snapshot. */
    static Object copy(Object data) {
        if (!(data instanceof Map)) return data;
        HashMap<String, Object> node = new HashMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) data).entrySet()) {
            node.put((String) entry.getKey(), copy(entry.getValue()));
        }
        return node;
    }
}

// Stand-in: a path in the in-memory database of FirebaseDatabase, with the calls the app makes.
package com.google.firebase.database;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final List<String> path;

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String key) {
        List<String> childPath = new ArrayList<>(path);
        childPath.add(key);
        return new DatabaseReference(database, childPath);
    }

    /** Stores the value here, replacing what was there. */
    @SuppressWarnings("unchecked")
    public void setValue(Object value) {
        // Applied at once on the calling thread, where the real setValue writes asynchronously and
        // syncs with a server.
        Object data = toData(value);
        HashMap<String, Object> node = database.root;
        for (String key : path.subList(0, path.size() - 1)) {
            Object next = node.get(key);
            if (!(next instanceof HashMap)) {
                next = new HashMap<String, Object>();
                node.put(key, next);
            }
            node = (HashMap<String, Object>) next;
        }
        String last = path.get(path.size() - 1);
        if (data == null) node.remove(last);
        else node.put(last, data);
    }

    /** Tells the listener, once, the data now stored here. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        Object data = database.root;
        for (String key : path) {
            data = data instanceof Map ? ((Map<?, ?>) data).get(key) : null;
        }
        // Called before this method returns, where the real SDK calls the listener later on the
        // main thread; onCancelled is never called here.
        listener.onDataChange(new DataSnapshot(path.isEmpty() ? null : path.get(path.size() - 1), DataSnapshot.copy(data)));
    }

    /** Strings, numbers and booleans as they are; maps and objects (by public field) as nodes. */
    private static Object toData(Object value) {
        if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean) {
            return value;
        }
        HashMap<String, Object> node = new HashMap<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                Object child = toData(entry.getValue());
                if (child != null) node.put(String.valueOf(entry.getKey()), child);
            }
        } else {
            for (Field field : value.getClass().getFields()) {
                if (Modifier.isStatic(field.getModifiers())) continue;
                try {
                    Object child = toData(field.get(value));
                    if (child != null) node.put(field.getName(), child);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return node.isEmpty() ? null : node;
    }
}

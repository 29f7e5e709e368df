// Stand-in for Firebase Realtime Database's DataSnapshot: a key and its value (an ordered map,
// a string, a number or a boolean; null when there is nothing).
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    public final String key;
    public final Object value;

    public DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    /** Whether there is data here. */
    public boolean b() {
        return value != null;
    }

    public String getKey() {
        return key;
    }

    public Object getValue() {
        return value;
    }

    public <T> T getValue(Class<T> valueType) {
        return d.c.c.i.v.y0.n.a.b(value, valueType);
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> child : ((Map<?, ?>) value).entrySet()) {
                children.add(new d.c.c.i.a((String) child.getKey(), child.getValue()));
            }
        }
        return children;
    }

    public DataSnapshot child(String key) {
        return new d.c.c.i.a(key, value instanceof Map ? ((Map<?, ?>) value).get(key) : null);
    }
}

// Stand-in for Firebase Realtime Database's DataSnapshot: a key and its value (an ordered map,
// a string, a number or a boolean; null when there is nothing).
package com.google.firebase.database;

import java.lang.reflect.Field;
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

    public boolean exists() {
        return value != null;
    }

    public String getKey() {
        return key;
    }

    public Object getValue() {
        return value;
    }

    /**
     * Puts a map's values into the public fields of the same names of a new instance; numbers take
     * the field's number type, other keys are skipped.
     */
    public <T> T getValue(Class<T> type) {
        if (value == null) return null;
        try {
            T object = type.getDeclaredConstructor().newInstance();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                Field field;
                try {
                    field = type.getField((String) entry.getKey());
                } catch (NoSuchFieldException unknownKey) {
                    continue;
                }
                Object fieldValue = entry.getValue();
                Class<?> fieldType = field.getType();
                if (fieldValue instanceof Number) {
                    Number number = (Number) fieldValue;
                    if (fieldType == int.class || fieldType == Integer.class) fieldValue = number.intValue();
                    else if (fieldType == long.class || fieldType == Long.class) fieldValue = number.longValue();
                    else if (fieldType == double.class || fieldType == Double.class) fieldValue = number.doubleValue();
                }
                field.set(object, fieldValue);
            }
            return object;
        } catch (ReflectiveOperationException | RuntimeException e) {
            throw new IllegalStateException("Can't convert " + value + " to " + type.getName(), e);
        }
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> child : ((Map<?, ?>) value).entrySet()) {
                children.add(new DataSnapshot((String) child.getKey(), child.getValue()));
            }
        }
        return children;
    }

    public DataSnapshot child(String key) {
        return new DataSnapshot(key, value instanceof Map ? ((Map<?, ?>) value).get(key) : null);
    }
}

// Stand-in for Firebase Realtime Database's Query. Each listener gets the tree read anew from the
// file named by the system property firebase.database.file, at once: the node at the path, its
// children ordered by a child's value (nulls, booleans, numbers, strings, then objects; ties by
// key) and kept where that child equals a number. A file not set or not readable gives an error.
package com.google.firebase.database;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Query {
    public final List<String> path;
    public final String orderBy;
    public final Double equalTo;

    public Query(List<String> path, String orderBy, Double equalTo) {
        this.path = path;
        this.orderBy = orderBy;
        this.equalTo = equalTo;
    }

    public Query orderByChild(String key) {
        return new Query(path, key, equalTo);
    }

    /** Keeps the children whose ordering child equals the number. */
    public Query equalTo(double value) {
        return new Query(path, orderBy, value);
    }

    /** Every read comes from the file itself, so there is no local copy to keep. */
    public void keepSynced(boolean keepSynced) {
    }

    /** Adds the listener and delivers the data, or the error, to it. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        Object node;
        try {
            String file = System.getProperty("firebase.database.file");
            node = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
        } catch (Exception e) {
            listener.onCancelled(new DatabaseError(e.toString()));
            return listener;
        }
        for (String key : path) {
            node = node instanceof JSONObject ? ((JSONObject) node).opt(key) : null;
        }
        listener.onDataChange(new DataSnapshot(path.isEmpty() ? null : path.get(path.size() - 1), select(toJava(node))));
        return listener;
    }

    /** Each listener is called only when it is added, so none is kept to remove. */
    public void removeEventListener(ValueEventListener listener) {
    }

    @SuppressWarnings("unchecked")
    Object select(Object node) {
        if (orderBy == null || !(node instanceof Map)) return node;
        List<Map.Entry<String, Object>> children = new ArrayList<>(((Map<String, Object>) node).entrySet());
        if (equalTo != null) {
            children.removeIf(child -> !(orderValue(child) instanceof Number)
                    || ((Number) orderValue(child)).doubleValue() != equalTo);
        }
        children.sort((x, y) -> {
            int order = compare(orderValue(x), orderValue(y));
            return order != 0 ? order : x.getKey().compareTo(y.getKey());
        });
        Map<String, Object> selected = new LinkedHashMap<>();
        for (Map.Entry<String, Object> child : children) selected.put(child.getKey(), child.getValue());
        return selected.isEmpty() ? null : selected;
    }

    Object orderValue(Map.Entry<String, Object> child) {
        return child.getValue() instanceof Map ? ((Map<?, ?>) child.getValue()).get(orderBy) : null;
    }

    static int compare(Object x, Object y) {
        int rank = Integer.compare(rank(x), rank(y));
        if (rank != 0) return rank;
        if (x instanceof Boolean) return Boolean.compare((Boolean) x, (Boolean) y);
        if (x instanceof Number) return Double.compare(((Number) x).doubleValue(), ((Number) y).doubleValue());
        if (x instanceof String) return ((String) x).compareTo((String) y);
        return 0;
    }

    static int rank(Object value) {
        return value == null ? 0 : value instanceof Boolean ? 1 : value instanceof Number ? 2 : value instanceof String ? 3 : 4;
    }

    /** JSON objects become ordered maps with their keys; JSON null and empty objects become null. */
    static Object toJava(Object json) {
        if (json == JSONObject.NULL) return null;
        if (!(json instanceof JSONObject)) return json;
        Map<String, Object> map = new LinkedHashMap<>();
        for (Iterator<String> keys = ((JSONObject) json).keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = toJava(((JSONObject) json).opt(key));
            if (value != null) map.put(key, value);
        }
        return map.isEmpty() ? null : map;
    }
}

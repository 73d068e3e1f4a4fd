// Stands in for com.google.firebase.database.DataSnapshot (firebase-database), which is not served
// by Maven Central: a copy of the values at and under one path of the in-process tree.
package com.google.firebase.database;

import java.util.Map;
import java.util.TreeMap;

public class DataSnapshot {

    private final String path;
    private final TreeMap<String, Object> valores = new TreeMap<>();

    DataSnapshot(String path, Map<String, Object> todos) {
        this.path = path;
        synchronized (todos) {
            for (Map.Entry<String, Object> e : todos.entrySet()) {
                if (DatabaseReference.debajo(e.getKey(), path)) valores.put(e.getKey(), e.getValue());
            }
        }
    }

    public boolean exists() {
        return !valores.isEmpty();
    }

    public DataSnapshot child(String hijo) {
        return new DataSnapshot(path + "/" + hijo, valores);
    }

    // Numbers are converted to the asked numeric class, as the library does (a stored Long read as Double).
    public <T> T getValue(Class<T> clase) {
        // A node with children gives null here, unlike the library, which returns them as a Map.
        Object v = valores.get(path);
        if (v instanceof Number && clase == Double.class) return clase.cast(((Number) v).doubleValue());
        if (v instanceof Number && clase == Long.class) return clase.cast(((Number) v).longValue());
        return clase.cast(v);
    }
}

// Stands in for com.google.firebase.database.DatabaseReference (firebase-database), which is not
// served by Maven Central. Values live in one in-process tree, a map keyed by slash-separated
// path; a Map value is stored as its children. Listeners on a path are called on the main looper
// (as the library does) with a snapshot of that path whenever a value at, under or above it is
// set, and once with the current value when they are added.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class DatabaseReference {

    static final TreeMap<String, Object> valores = new TreeMap<>();
    private static final Map<String, List<ValueEventListener>> oyentes = new HashMap<>();

    private final String path;

    DatabaseReference(String path) {
        this.path = limpiar(path);
    }

    public DatabaseReference child(String hijo) {
        return new DatabaseReference(path + "/" + hijo);
    }

    /**
     * Returns void here, unlike the library's Task<Void>, and stores a non-Map object as one value
     * where the library maps its bean fields to children.
     */
    public void setValue(Object valor) {
        synchronized (valores) {
            valores.keySet().removeIf(k -> debajo(k, path));
            guardar(path, valor);
        }
        List<String> avisar = new ArrayList<>();
        synchronized (oyentes) {
            for (String p : oyentes.keySet()) {
                if (debajo(path, p) || debajo(p, path)) avisar.add(p);
            }
        }
        for (String p : avisar) {
            List<ValueEventListener> lista;
            synchronized (oyentes) {
                lista = new ArrayList<>(oyentes.get(p));
            }
            for (ValueEventListener l : lista) entregar(p, l);
        }
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        synchronized (oyentes) {
            oyentes.computeIfAbsent(path, k -> new ArrayList<>()).add(listener);
        }
        entregar(path, listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        synchronized (oyentes) {
            List<ValueEventListener> lista = oyentes.get(path);
            if (lista != null) lista.remove(listener);
        }
    }

    private static void guardar(String p, Object valor) {
        if (valor instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) valor).entrySet()) {
                guardar(p + "/" + e.getKey(), e.getValue());
            }
        } else if (valor != null) {
            valores.put(p, valor);
        }
    }

    // Snapshot taken now, handed to the listener on the main looper if it is still registered then.
    private static void entregar(String p, ValueEventListener listener) {
        final DataSnapshot foto = new DataSnapshot(p, valores);
        new Handler(Looper.getMainLooper()).post(() -> {
            synchronized (oyentes) {
                List<ValueEventListener> lista = oyentes.get(p);
                if (lista == null || !lista.contains(listener)) return;
            }
            listener.onDataChange(foto);
        });
    }

    static boolean debajo(String k, String p) {
        return k.equals(p) || k.startsWith(p + "/");
    }

    private static String limpiar(String p) {
        while (p.startsWith("/")) p = p.substring(1);
        while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p;
    }
}

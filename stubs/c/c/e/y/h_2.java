// Stands in for Firestore's DocumentReference: reads and writes one document of the in-memory database at once.
package c.c.e.y;

import com.google.firebase.firestore.CollectionReference;

import c.c.b.c.m.f0;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

public class h_2 {
    private final String path;
    private final String id;

    public h_2(String collectionPath, String id) {
        path = collectionPath;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public CollectionReference a(String name) {
        return collection(name);
    }

    public CollectionReference collection(String name) {
        return new CollectionReference(path + "/" + id + "/" + name);
    }

    public f0<i_2> c() {
        f0<i_2> task = new f0<>();
        synchronized (z.DB) {
            task.setResult(new i_2(this, stored()));
        }
        return task;
    }

    @SuppressWarnings("unchecked")
    public f0<Void> e(Object data) {
        return write(data instanceof Map ? new LinkedHashMap<>((Map<String, Object>) data) : (Map<String, Object>) i_2.toData(data), false);
    }

    public f0<Void> f(String field, Object value) {
        Map<String, Object> data;
        synchronized (z.DB) {
            data = stored() == null ? null : new LinkedHashMap<>(stored());
        }
        if (data == null) {
            f0<Void> task = new f0<>();
            task.setException(new n("No document to update: " + path + "/" + id));
            return task;
        }
        // A dotted field name stays one literal key here, while Firestore reads dots in an update
        // field as a path into nested maps.
        data.put(field, i_2.toData(value));
        return write(data, false);
    }

    public f0<Void> b() {
        return write(null, true);
    }

    private Map<String, Object> stored() {
        TreeMap<String, Map<String, Object>> docs = z.DB.get(path);
        return docs == null ? null : docs.get(id);
    }

    /**
     * Writes apply at once and return an already completed task, unlike Firestore, whose write
     * tasks complete once the server acknowledges them.
     */
    private f0<Void> write(Map<String, Object> data, boolean delete) {
        synchronized (z.DB) {
            TreeMap<String, Map<String, Object>> docs = z.DB.computeIfAbsent(path, p -> new TreeMap<>());
            if (delete) docs.remove(id);
            else docs.put(id, data);
        }
        z.changed(path);
        f0<Void> task = new f0<>();
        task.setResult(null);
        return task;
    }
}

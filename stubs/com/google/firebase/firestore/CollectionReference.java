// Stands in for Firestore's CollectionReference: a collection of the in-memory database, queried as a whole.
package com.google.firebase.firestore;

import c.c.b.c.m.f0;
import c.c.e.y.h_2;
import c.c.e.y.z;

import java.security.SecureRandom;

public class CollectionReference extends z {
    private static final String ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    public CollectionReference(String path) {
        super(path);
    }

    public h_2 n(String id) {
        return document(id);
    }

    /**
     * Checks nothing, unlike Firestore, which throws IllegalArgumentException for a null or
     * malformed path.
     */
    public h_2 document(String id) {
        return new h_2(path, id);
    }

    public h_2 document() {
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < 20; i++) id.append(ID_CHARS.charAt(RANDOM.nextInt(ID_CHARS.length())));
        return document(id.toString());
    }

    public f0<h_2> l(Object data) {
        h_2 reference = document();
        reference.e(data);
        f0<h_2> task = new f0<>();
        task.setResult(reference);
        return task;
    }
}

// Stands in for FirebaseFirestore: the process's one in-memory database; keeps the settings App applies.
package com.google.firebase.firestore;

import c.c.e.y.o;

public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    public Object b = new Object();
    public Object h;
    public o g = new o.b_2().a();

    public static FirebaseFirestore b() {
        return INSTANCE;
    }

    public static FirebaseFirestore getInstance() {
        return b();
    }

    public CollectionReference a(String path) {
        return collection(path);
    }

    public CollectionReference collection(String path) {
        h = this;
        return new CollectionReference(path);
    }
}

package com.rennero.professionalnotes;

// A notes list that MainActivity's search view can filter
public interface FirebaseQuery {
    void searchFirebase(String text);
}

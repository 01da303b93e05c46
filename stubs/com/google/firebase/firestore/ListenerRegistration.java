// Stands in for Firestore's ListenerRegistration: what a snapshot listener's registration hands back; remove() stops the listener.
package com.google.firebase.firestore;

public interface ListenerRegistration {
    void remove();
}

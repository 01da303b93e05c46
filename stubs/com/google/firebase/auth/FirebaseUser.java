// Stands in for Firebase's FirebaseUser under its real name: the signed-in account's id.
package com.google.firebase.auth;

public abstract class FirebaseUser {
    public abstract String getUid();
}

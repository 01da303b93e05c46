// Stands in for Firestore's Source: CACHE reads the in-memory database and flags the result as from cache.
package com.google.firebase.firestore;

public enum Source { CACHE }

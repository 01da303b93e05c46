// Stands in for Firestore's Source (obfuscated name): DEFAULT reads the in-memory database as the server.
package c.c.e.y;

public enum f0 { DEFAULT }

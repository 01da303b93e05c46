// Stands in for Firebase Auth: one per process, keeps email/password and Google accounts in memory.
package com.google.firebase.auth;

import c.c.b.c.h.i.qg;
import c.c.b.c.m.i_2;
import c.c.e.q.c_2;
import c.c.e.q.e0.k0;
import c.c.e.q.p;
import c.c.e.q.s;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class FirebaseAuth {
    private static final FirebaseAuth instance = new FirebaseAuth();
    public c.c.e.d_2 a = new c.c.e.d_2();
    public qg e = new qg();
    public p f;
    /**
     * Accounts live only in this map for the life of the process, unlike Firebase, which keeps
     * them on its servers.
     */
    public final Map<String, k0> accounts = new HashMap<>();

    public static FirebaseAuth getInstance() {
        return instance;
    }

    /**
     * The app argument is ignored and the one shared instance is returned, unlike Firebase, which
     * gives each app its own instance.
     */
    public static FirebaseAuth getInstance(c.c.e.d_2 app) {
        return instance;
    }

    public static String key(String email) {
        return email == null ? "" : email.trim().toLowerCase(Locale.ROOT);
    }

    public static boolean badEmail(String email) {
        return email == null || !email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }

    public FirebaseUser getCurrentUser() {
        return f;
    }

    public void e() {
        f = null;
    }

    public i_2<Object> createUserWithEmailAndPassword(String email, String password) {
        String why = badEmail(email) ? "The email address is badly formatted."
                : password == null || password.length() < 6 ? "The password must be 6 characters long or more."
                : accounts.containsKey(key(email)) ? "The email address is already in use by another account." : null;
        if (why != null) return qg.task(why, null);
        k0 user = new k0(email.trim(), password);
        accounts.put(key(email), user);
        return signIn(user);
    }

    public i_2<Object> signInWithEmailAndPassword(String email, String password) {
        k0 user = accounts.get(key(email));
        if (user == null) return qg.task("There is no account with this email (it may have been deleted).", null);
        if (user.password == null || !user.password.equals(password)) return qg.task("The password is invalid.", null);
        return signIn(user);
    }

    public i_2<Object> signInWithCredential(c_2 credential) {
        if (!(credential instanceof s)) return signInWithEmailAndPassword(credential.email, credential.password);
        String email = GoogleSignInAccount.issued.get(((s) credential).idToken);
        if (email == null) return qg.task("The Google ID token is not valid.", null);
        k0 user = accounts.get(key(email));
        if (user == null) accounts.put(key(email), user = new k0(email, null));
        user.b.g = true;
        return signIn(user);
    }

    private i_2<Object> signIn(k0 user) {
        f = user;
        return qg.task(null, user);
    }
}

/*
 * Lets a user sign in or create an account with an email and password, or sign in through a Google
 * sign-in client, and opens MainActivity once that succeeds. signIn and signUp both call
 * checkFields first, and it reads the trimmed text through email() and password(). The completion
 * listener on each auth task then either starts MainActivity or shows a toast. signUp also builds
 * a Users profile for the new account before leaving. onCreate must run before any click handler,
 * because it sets the auth, Firestore, layout and sign-in client fields that the handlers read.
 */
package com.rennero.professionalnotes.user;

import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.Toast;

import app.main.handlers.AppHelper;
import app.user.LoginResultListener;

import b.b.c.l;

import c.c.b.c.m.d_2;
import c.c.b.c.m.e_2;
import c.c.b.c.m.f_2;
import c.c.b.c.m.i_2;
import c.c.b.c.m.k;
import c.c.e.q.e0.k0;
import c.c.e.q.p;
import c.c.e.q.s;
import c.c.e.y.h_2;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.rennero.professionalnotes.MainActivity;
import com.rennero.professionalnotes.R;
import com.rennero.professionalnotes.lists.Users;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

// Sign in or sign up with email and password, or sign in with the device's Google account
public class LoginActivity extends l {
    /**
     * These are set in onCreate, and every handler below relies on them being non-null.
     */
    public FirebaseAuth auth;
    public FirebaseFirestore firestore;
    /**
     * userInfoDocument and userData are assigned only inside the sign-up callback, so they stay
     * null after a plain sign-in or a Google sign-in.
     */
    public h_2 userInfoDocument;
    public Users userData;
    public TextInputLayout emailLayout, passwordLayout;
    public c.c.b.c.b.a.e.a_2 signInClient;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        auth = FirebaseAuth.getInstance();
        firestore = FirebaseFirestore.b();
        emailLayout = findViewById(R.id.email);
        passwordLayout = findViewById(R.id.password);
        // Requests the email and an ID token for the web client id
        GoogleSignInOptions gso = new GoogleSignInOptions(3, new ArrayList<>(Arrays.asList(GoogleSignInOptions.l, GoogleSignInOptions.m)),
                null, true, false, false, getString(R.string.default_web_client_id), null, new HashMap<>(), null);
        // googleSignIn later asks this client for an account, so the options above decide what the
        // sign-in requests.
        signInClient = new c.c.b.c.b.a.e.a_2(this, gso);
        // A sign-in opens MainActivity in the start's mode, not the one of a session logged out of
        AppHelper.loadPreferences(this);
        // An unset key gives false, so a first install signs in to the normal mode.
        AppHelper.isVirtual = AppHelper.preferences.getBoolean("openVirtualAlways", false);
    }

    public void signIn(View view) {
        // When checkFields returns false it has already shown the error or toast, so nothing else
        // happens.
        if (checkFields()) {
            // The result arrives asynchronously: only a successful task opens MainActivity, and
            // every failure gets the same generic message.
            auth.signInWithEmailAndPassword(email(), password()).c(k.a, new d_2<Object>() {
                @Override
                public void a(i_2<Object> task) {
                    if (task.p()) {
                        AppHelper.startActivityNewTask(LoginActivity.this, MainActivity.class);
                    } else {
                        Toast.makeText(LoginActivity.this, getString(R.string.AuthenticationFailed), Toast.LENGTH_LONG).show();
                    }
                }
            });
        }
    }

    public void signUp(View view) {
        if (checkFields()) {
            auth.createUserWithEmailAndPassword(email(), password()).c(k.a, new d_2<Object>() {
                @Override
                public void a(i_2<Object> task) {
                    // Unlike signIn, a failed sign-up shows the exception's own message, so the
                    // user sees why the account could not be created.
                    if (!task.p()) {
                        Toast.makeText(LoginActivity.this, task.k().getMessage(), Toast.LENGTH_LONG).show();
                        return;
                    }
                    p user = auth.f;
                    // The document reference is built from the segments "users", a key taken from
                    // the new user, "userData" and "userInfo". The tests read the profile back
                    // along these same segments.
                    userInfoDocument = firestore.a("users").n(user.Q()).a("userData").n("userInfo");
                    // The country is the default locale's display name, in the device's language
                    // and lower-cased. The two false flags are the same for every email sign-up,
                    // and the tests read them back as not from Google and not deleted.
                    userData = new Users(user.L(), user.M(), ((k0) user).b.g, new c.c.e.n(new Date()), false,
                            Locale.getDefault().getDisplayCountry().toLowerCase(), false, null);
                    userInfoDocument.e(userData);
                    AppHelper.startActivityNewTask(LoginActivity.this, MainActivity.class);
                }
            });
        }
    }

    public void googleSignIn(View view) {
        // The Google path checks only the network and skips checkFields, because it uses neither
        // the email nor the password field.
        if (!AppHelper.isNetworkConnected(this)) {
            Toast.makeText(this, getString(R.string.checkConnection), Toast.LENGTH_LONG).show();
            return;
        }
        i_2<GoogleSignInAccount> signInTask = signInClient.signIn();
        signInTask.addOnSuccessListener(new f_2<GoogleSignInAccount>() {
            @Override
            public void a(GoogleSignInAccount account) {
                // The chosen account becomes a Firebase credential, and LoginResultListener
                // handles the outcome of that sign-in for this activity.
                auth.signInWithCredential(new s(account.c_4, null)).c(k.a, new LoginResultListener(LoginActivity.this));
            }
        });
        signInTask.addOnFailureListener(new e_2() {
            @Override
            public void e(Exception e) {
                // Any failure of the account pick shows the same message as a wrong password.
                Toast.makeText(LoginActivity.this, getString(R.string.AuthenticationFailed), Toast.LENGTH_LONG).show();
            }
        });
    }

    // Offline, empty or malformed input is refused before anything is sent
    public boolean checkFields() {
        if (!AppHelper.isNetworkConnected(this)) {
            Toast.makeText(this, getString(R.string.checkConnection), Toast.LENGTH_LONG).show();
            return false;
        }
        // The checks run in order and stop at the first problem, so only one error is set. For
        // example, an empty email with an empty password marks only the email field.
        if (email().isEmpty()) {
            emailLayout.setError(getString(R.string.not_null));
            return false;
        }
        // password() trims its text, so a password made only of spaces counts as empty and is
        // refused here.
        if (password().isEmpty()) {
            passwordLayout.setError(getString(R.string.not_null));
            return false;
        }
        // Format is checked only after both fields are known to be non-empty. For example,
        // "bob.x.com" passes the empty check but fails here with invalid_email.
        if (!Patterns.EMAIL_ADDRESS.matcher(email()).matches()) {
            emailLayout.setError(getString(R.string.invalid_email));
            return false;
        }
        return true;
    }

    public String email() {
        // Each getter reads the EditText inside its TextInputLayout and trims it. Every check and
        // every auth call uses these trimmed values, so spaces at either end of a password are
        // dropped.
        return emailLayout.getEditText().getText().toString().trim();
    }

    public String password() {
        return passwordLayout.getEditText().getText().toString().trim();
    }
}

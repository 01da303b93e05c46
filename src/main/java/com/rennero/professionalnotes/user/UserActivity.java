/*
 * Shows the signed-in Firebase user's profile page, with entries to change password, email or
 * name, delete the account and log out. onCreate reads the current user and requests a Firestore
 * document under users/…/userData/userInfo, mapped to Users; its callback decides which change
 * entries appear and records whether the account came from Google. It then builds Google sign-in
 * options with the app's web client id for the log-out path. Click handlers open ChangePassword
 * with two boolean extras, show a delete dialog, or log out and restart LoginActivity in a cleared
 * task. onStart fills the email, name and verification views.
 */
package com.rennero.professionalnotes.user;

import android.accounts.Account;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import app.main.handlers.AppHelper;
import app.user.DeleteAccountClickListener;
import app.user.DismissDialogClickListener;

import b.b.c.l;

import c.c.b.c.m.f0;
import c.c.b.c.m.f_2;
import c.c.b.c.m.i_2;
import c.c.b.c.m.k;
import c.c.e.q.e0.k0;
import c.c.e.q.p;
import c.c.e.y.h_2;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.rennero.professionalnotes.App;
import com.rennero.professionalnotes.R;
import com.rennero.professionalnotes.lists.Users;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class UserActivity extends l {

    public static final int defaultFlag = 0;
    public c.c.b.c.b.a.e.a_2 signInClient;

    public RelativeLayout changePassLayout, changeEmailLayout, changeNameLayout, deleteAccLayout, logOutLayout;
    public TextInputLayout emailLayout;
    public TextView userNameView, userVerifiedView;

    public p currentUser;
    public FirebaseFirestore firestore;
    public h_2 userDocument;

    /**
     * Set only by the Firestore callback and stays false until the document arrives, so a delete
     * dialog opened earlier still shows the password field.
     */
    public boolean fromGoogle;
    /**
     * Copied from the loaded Users record.
     */
    public String userToken;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user);

        currentUser = FirebaseAuth.getInstance().f;
        firestore = FirebaseFirestore.b();

        changePassLayout = findViewById(R.id.changePass);
        changeEmailLayout = findViewById(R.id.changeEmail);
        changeNameLayout = findViewById(R.id.changeName);
        emailLayout = findViewById(R.id.email);
        userNameView = findViewById(R.id.userName);
        userVerifiedView = findViewById(R.id.userVerified);
        deleteAccLayout = findViewById(R.id.deleteAcc);
        logOutLayout = findViewById(R.id.logOut);

        // Only with a signed-in user is the delete entry shown and the profile document requested;
        // the change entries are made visible solely by the callback below.
        if (currentUser != null) {
            deleteAccLayout.setVisibility(View.VISIBLE);
            userDocument = firestore.a("users").n(currentUser.Q()).a("userData").n("userInfo");

            i_2<c.c.e.y.i_2> userTask = userDocument.c();
            ((f0<c.c.e.y.i_2>) userTask).g(k.a, new f_2<c.c.e.y.i_2>() {
                @Override
                public void a(c.c.e.y.i_2 documentSnapshot) {
                    // A null snapshot, or one that maps to a null Users, leaves every view as it
                    // was.
                    if (documentSnapshot != null) {
                        Users user = documentSnapshot.c(Users.class);
                        if (user != null) {
                            userToken = user.getToken();
                            // Accounts not created through Google get all three change entries.
                            // Google accounts get none of them and set fromGoogle instead, which
                            // later hides the password field in the delete dialog.
                            if (!user.isFromGoogle()) {
                                changePassLayout.setVisibility(View.VISIBLE);
                                changeEmailLayout.setVisibility(View.VISIBLE);
                                changeNameLayout.setVisibility(View.VISIBLE);
                            } else {
                                fromGoogle = true;
                            }
                        }
                    }
                }
            });

        }
        // Google sign-in options: the defaults plus the web client id
        GoogleSignInOptions defaultOptions = GoogleSignInOptions.p;
        Objects.requireNonNull(defaultOptions, "null reference");
        // Starts from the default options' scopes, account, server client id and extensions, so
        // the built options differ only where changed below.
        Set<Scope> scopes = new HashSet<>(defaultOptions.b);
        Account account = defaultOptions.c_4;
        String serverClientId = defaultOptions.g;
        Map<Integer, c.c.b.c.b.a.e.c.a_2> extensions = GoogleSignInOptions.M(defaultOptions.i);
        String clientId = getString(R.string.default_web_client_id);
        c.c.b.c.c.a_2.i(clientId);
        // The check is passed the condition that any server client id already on the defaults
        // equals the app's web client id.
        c.c.b.c.c.a_2.c(serverClientId == null || serverClientId.equals(clientId), "two different server client ids provided");
        scopes.add(GoogleSignInOptions.l);
        // Scope n is dropped only when scope o is also present. After scope l is added the set
        // can't be empty, because n is removed only while o remains, so the next condition always
        // holds and m is always added.
        if (scopes.contains(GoogleSignInOptions.o)) {
            if (scopes.contains(GoogleSignInOptions.n)) {
                scopes.remove(GoogleSignInOptions.n);
            }
        }
        if (account == null || !scopes.isEmpty()) {
            scopes.add(GoogleSignInOptions.m);
        }

        // The app's web client id is passed where the defaults' server client id would go, and the
        // boolean after the account is true.
        GoogleSignInOptions gso = new GoogleSignInOptions(3, new ArrayList<>(scopes), account, true, defaultOptions.e,
                defaultOptions.f, clientId, defaultOptions.h, extensions, defaultOptions.j);
        signInClient = new c.c.b.c.b.a.e.a_2(this, gso);

        b.b.c.a_2 actionBar = B();
        Objects.requireNonNull(actionBar);
        actionBar.o(true);
        B().n(true);

        setTitle(getString(R.string.personalPage));


        changePassLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two flags select the screen: (true, false) for the password entry here,
                // (false, false) for email, and (false, true) for name.
                openChangeScreen(UserActivity.this, true, false);
            }
        });

        changeEmailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openChangeScreen(UserActivity.this, false, false);
            }
        });

        changeNameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openChangeScreen(UserActivity.this, false, true);
            }
        });

        deleteAccLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on each click; both button listeners receive it so either
                // one can close it.
                final Dialog deleteDialog = new Dialog(UserActivity.this);
                deleteDialog.setContentView(R.layout.delete_account_layout);

                TextInputLayout passwordLayout = deleteDialog.findViewById(R.id.add_password);

                if (fromGoogle) {
                    passwordLayout.setVisibility(View.GONE);
                }
                Button deleteButton = deleteDialog.findViewById(R.id.feedback_send);
                deleteButton.setOnClickListener(new DeleteAccountClickListener(UserActivity.this, passwordLayout, deleteDialog));

                Button cancelButton = deleteDialog.findViewById(R.id.feedback_cancel);
                cancelButton.setOnClickListener(new DismissDialogClickListener(UserActivity.this, deleteDialog));

                deleteDialog.show();
            }
        });
        logOutLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseAuth.getInstance().e();
                // LoginActivity is started only in the completion callback, whatever the task's
                // outcome.
                signInClient.c().b(UserActivity.this, new c.c.b.c.m.d_2<Void>() {
                    @Override
                    public void a(i_2<Void> task) {
                        Intent intent = new Intent(UserActivity.this, LoginActivity.class);
                        // NEW_TASK together with CLEAR_TASK removes this activity and everything
                        // under it, so Back can't return to the profile after logging out.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }
                });
            }
        });
    }

    public static void openChangeScreen(UserActivity activity, boolean changePass, boolean changeName) {
        // Without a network connection only a toast is shown and ChangePassword is not opened.
        if (AppHelper.isNetworkConnected(activity)) {
            Intent intent = new Intent(activity, ChangePassword.class);
            intent.putExtra("changePass", changePass);
            intent.putExtra("changeName", changeName);
            activity.startActivity(intent);
        } else {
            Toast.makeText(activity, activity.getString(R.string.checkConnection), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow finishes the activity, and the item is still passed to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Refreshed on every start so values changed on the ChangePassword screen show on return;
        // with no signed-in user the views keep their layout text.
        if (currentUser != null) {
            emailLayout.getEditText().setText(currentUser.M());
            userNameView.setText(currentUser.L());
            // The verified text is chosen by a flag read through the k0 cast; only the
            // not-verified branch also colors the text red, using App.instance as the color
            // context.
            if (((k0) currentUser).b.g) {
                userVerifiedView.setText(getString(R.string.userVerified));
            } else {
                userVerifiedView.setText(getString(R.string.userNotVerified));
                userVerifiedView.setTextColor(ContextCompat.getColor(App.instance, R.color.red));
            }
        }
    }
}

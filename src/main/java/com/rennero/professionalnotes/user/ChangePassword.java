/*
 * Shows a screen that changes one account field (the display name, the password or the email),
 * chosen by boolean intent extras, and hides the other two input containers. onCreate must run
 * before save, because it sets the shared fields that save and the listeners use: user, firestore,
 * userDocRef and the containers. save checks the network and validates the visible fields. It then
 * builds a credential from the string returned by user.M() and the typed password, and passes it
 * to user.S. Each flow finishes in a listener on the returned task. The name flow writes through
 * user.T and userDocRef. The password flow submits an ni request. The email flow hands off to
 * EmailChangeListener, which reads this activity's user and userDocRef fields.
 */
package com.rennero.professionalnotes.user;

import android.os.Bundle;
import android.util.Patterns;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.main.handlers.AppHelper;

import b.b.c.l;

import c.c.b.c.h.i.ni;
import c.c.b.c.h.i.qg;
import c.c.b.c.h.i.vj;
import c.c.b.c.m.d_2;
import c.c.b.c.m.i_2;
import c.c.b.c.m.k;
import c.c.b.d.a_2;
import c.c.e.q.c0;
import c.c.e.q.c_2;
import c.c.e.q.p;
import c.c.e.q.w0;
import c.c.e.y.h_2;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.rennero.professionalnotes.R;

/**
 * The fields are public because EmailChangeListener and EmailUpdateListener read user and
 * userDocRef from this activity directly.
 */
public class ChangePassword extends l {
    public TextInputLayout oldPassLayout, newPassLayout, emailLayout, newPassConfirmLayout,emailConfirmLayout;
    public TextInputLayout nameLayout,nameConfirmLayout;
    public p user;
    /**
     * These mode flags come from the intent extras. changingName takes precedence over
     * changingPassword, and when both are false the screen is in email mode.
     */
    public boolean  changingPassword,changingName;
    public FirebaseFirestore firestore;
    public h_2 userDocRef;
    public LinearLayout passContainer,emailContainer,nameContainer;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);


        // The screen needs f to be non-null, because a null value makes the user.Q() call on the
        // next statement throw a NullPointerException.
        user   = FirebaseAuth.getInstance().f;
        firestore = FirebaseFirestore.b();
        // The path is collection users, then the document named by user.Q(), then subcollection
        // userData, then document userInfo. The name and email flows write to it under the keys
        // name and email.
        userDocRef = firestore.a("users").n(user.Q()).a("userData").n("userInfo");

        oldPassLayout    = findViewById(R.id.oldPass);
        newPassLayout    = findViewById(R.id.newPass);
        nameConfirmLayout    = findViewById(R.id.PassConfirmName);
        nameLayout = findViewById(R.id.add_name);
        emailLayout = findViewById(R.id.add_email);
        emailConfirmLayout = findViewById(R.id.PassConfirm);
        newPassConfirmLayout = findViewById(R.id.newPassConfirm);
        emailContainer = findViewById(R.id.changeEmailContainer);
        passContainer = findViewById(R.id.changePassContainer);
        nameContainer = findViewById(R.id.changeNameContainer);

        B().o(true);
        B().n(true);

        // Both extras default to false when absent, which selects the email screen.
        changingPassword = getIntent().getBooleanExtra("changePass",false);
        changingName = getIntent().getBooleanExtra("changeName",false);

        // Only one container is left visible, and the title matches it. For example,
        // changeName=true shows the name container even if changePass is also true.
        if (changingName)
        {
            setTitle(getString(R.string.changeName));
            emailContainer.setVisibility(View.GONE);
            passContainer.setVisibility(View.GONE);
            nameContainer.setVisibility(View.VISIBLE);
        }else {
            nameContainer.setVisibility(View.GONE);
            if (changingPassword)
            {
                setTitle(getString(R.string.changePass));
                passContainer.setVisibility(View.VISIBLE);
                emailContainer.setVisibility(View.GONE);
            }else
            {
                setTitle(getString(R.string.changeEmail));
                passContainer.setVisibility(View.GONE);
                emailContainer.setVisibility(View.VISIBLE);
            }
        }


    }

    /**
     * The home item closes the activity, but every item, including home, is still passed on to the
     * superclass.
     */
    @Override
    // handeling back arrow in home page
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId()==android.R.id.home)
        {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * This is the click handler, and the View argument is not read. Without a connection it only
     * shows a toast. Each branch returns at the first failed check after setting an error on that
     * field. Nothing here clears an error once it is set, so old error text stays after the input
     * is corrected.
     */
    public void save(View view) {
        if (AppHelper.isNetworkConnected(this)) // there is internet connection
        {

            if (changingName)
            {
                // Inputs are trimmed, so a value made only of spaces counts as empty.
                final String name = nameLayout.getEditText().getText().toString().trim();
                String confirmPass = nameConfirmLayout.getEditText().getText().toString().trim();

                if (name.isEmpty())
                {
                    nameLayout.setError(getString(R.string.not_null));
                    return;
                }

                if (confirmPass.isEmpty()) {
                    nameConfirmLayout.setError(getString(R.string.not_null));
                    return;
                }

                // The credential pairs the string from user.M() with the typed password. The name
                // is changed only inside the listener, after the task from user.S completes.
                String email  = user.M();

                c_2 credential = a_2.J(email, confirmPass);
                i_2<Void> reauthentication =  user.S(credential);

                reauthentication.c(k.a, new d_2<Void>() {
                    @Override
                    public void a(i_2<Void> task) {
                        // task.p() picks the outcome. When it is true the change is applied; when
                        // it is false an AuthenticationFailed toast is shown and nothing is
                        // changed.
                        if (task.p())
                        {
                            c0 profileUpdates;
                            if (name==null)
                            {
                                profileUpdates = new c0(null, null, true, false);
                            }else {
                                profileUpdates = new c0(name, null, false, false);
                            }

                            // The values returned by user.T and userDocRef.f are not checked, so
                            // the success toast is shown whatever their outcome.
                            user.T(profileUpdates);
                            userDocRef.f("name",name);

                            Toast.makeText(ChangePassword.this, getString(R.string.SuccessfullyModified), Toast.LENGTH_LONG).show();
                        }else
                        {
                            Toast.makeText(ChangePassword.this, getString(R.string.AuthenticationFailed), Toast.LENGTH_LONG).show();
                        }
                    }
                });
            }
            else
            {
                if (changingPassword)
                {
                    // The checks run in this order: old password, new password, confirmation, then
                    // whether the two match. For example, a new password "abc" with confirmation
                    // "abd" puts the passmaches error on both new-password fields.
                    final String oldPass = oldPassLayout.getEditText().getText().toString().trim();
                    final String newPass = newPassLayout.getEditText().getText().toString().trim();
                    String newPassConfirm = newPassConfirmLayout.getEditText().getText().toString().trim();

                    if (oldPass.isEmpty())
                    {
                        oldPassLayout.setError(getString(R.string.not_null));
                        return;
                    }

                    if (newPass.isEmpty())
                    {
                        newPassLayout.setError(getString(R.string.not_null));
                        return;
                    }

                    if (newPassConfirm.isEmpty())
                    {
                        newPassConfirmLayout.setError(getString(R.string.not_null));
                        return;
                    }

                    if (!newPassConfirm.equals(newPass)) {
                        newPassLayout.setError(getString(R.string.passmaches));
                        newPassConfirmLayout.setError(getString(R.string.passmaches));

                        return;
                    }


                    String email  = user.M();

                    // The credential is built from the old password, not the new one.
                    c_2 credential = a_2.J(email, oldPass);
                    i_2<Void> reauthentication =  user.S(credential);

                    reauthentication.c(k.a, new d_2<Void>() {
                        @Override
                        public void a(i_2<Void> task) {
                            if (task.p())
                            {
                                // send the password update request for the current user
                                p currentUser = user;
                                // The ni request is built from newPass. firebaseAuth.a,
                                // currentUser and one w0 instance are passed to it through b, c, f
                                // and g, with the w0 instance passed to both f and g. The request
                                // is then submitted through authApi.b.
                                c.c.b.c.c.a_2.i(newPass);
                                FirebaseAuth firebaseAuth = FirebaseAuth.getInstance(currentUser.X());
                                qg authApi = firebaseAuth.e;
                                c.c.e.d_2 app = firebaseAuth.a;
                                w0 callback = new w0(firebaseAuth);
                                vj updateRequest = new ni(newPass);
                                updateRequest.b(app);
                                updateRequest.c(currentUser);
                                updateRequest.f(callback);
                                updateRequest.g(callback);

                                // This second listener shows SuccessfullyModified when task.p() is
                                // true and tryAgain otherwise. The AuthenticationFailed toast
                                // belongs only to the first stage.
                                authApi.b(updateRequest)
                                        .c(k.a,
                                                new d_2<Void>() {
                                                    @Override
                                                    public void a(i_2<Void> task) {
                                                        if (task.p()) {

                                                            Toast.makeText(ChangePassword.this, getString(R.string.SuccessfullyModified), Toast.LENGTH_LONG).show();
                                                        } else {

                                                            Toast.makeText(ChangePassword.this, getString(R.string.tryAgain), Toast.LENGTH_LONG).show();
                                                        }
                                                    }
                                                });
                            }else
                            {

                                Toast.makeText(ChangePassword.this, getString(R.string.AuthenticationFailed), Toast.LENGTH_LONG).show();
                            }
                        }
                    });

                }else{
                    // The checks run in this order: empty address, empty password, then address
                    // format. So a malformed address is reported only once the password field is
                    // filled.
                    final String email = emailLayout.getEditText().getText().toString().trim();
                    String confirmPass = emailConfirmLayout.getEditText().getText().toString().trim();

                    // check for validation
                    if (email.isEmpty())
                    {
                        emailLayout.setError(getString(R.string.not_null));
                        return;
                    }

                    if (confirmPass.isEmpty())
                    {
                        emailConfirmLayout.setError(getString(R.string.not_null));
                        return;
                    }

                    if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                        emailLayout.setError(getString(R.string.invalid_email));
                        return;
                    }

                    // user reathentication goes here

                    String oldEmail = user.M();

                    c_2 credential = a_2.J(oldEmail, confirmPass);
                    i_2<Void> reauthentication =  user.S(credential);

                    // EmailChangeListener receives this activity and the validated new address,
                    // and continues the flow when the task completes.
                    reauthentication.c(k.a, new EmailChangeListener(this,email));
                }

            }

        }else {
            // With no connection, none of the fields are read or validated.
            Toast.makeText(this, getString(R.string.checkConnection), Toast.LENGTH_LONG).show();
        }
    }


}

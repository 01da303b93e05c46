/*
 * Runs the second stage of the email change when the task started in ChangePassword.save
 * completes. If task.p() is false it shows AuthenticationFailed. Otherwise it builds an li request
 * carrying the new address for the activity's user, submits it through firebaseAuth.e, and passes
 * the result to EmailUpdateListener.
 */
package com.rennero.professionalnotes.user;

import android.widget.Toast;

import c.c.b.c.c.a_2;
import c.c.b.c.h.i.li;
import c.c.b.c.h.i.qg;
import c.c.b.c.h.i.vj;
import c.c.b.c.m.d_2;
import c.c.b.c.m.i_2;
import c.c.b.c.m.k;
import c.c.e.q.p;
import c.c.e.q.w0;

import com.google.firebase.auth.FirebaseAuth;
import com.rennero.professionalnotes.R;

public class EmailChangeListener implements d_2<Void>{
    public final String email;
    public final ChangePassword changePassword;

    public EmailChangeListener(ChangePassword changePassword, String email) {
        this.changePassword = changePassword;
        this.email = email;
    }

    @Override
    public void a(i_2<Void> task) {
        if (task.p())
        {
            // send the email update request for the current user
            p user = changePassword.user;
            a_2.i(email);
            FirebaseAuth firebaseAuth = FirebaseAuth.getInstance(user.X());

            qg authApi = firebaseAuth.e;
            c.c.e.d_2 app = firebaseAuth.a;
            w0 callback = new w0(firebaseAuth);

            // The request is built the same way as the password request in ChangePassword, with li
            // in place of ni and the same w0 instance passed to both f and g.
            vj updateRequest = new li(email);
            updateRequest.b(app);
            updateRequest.c(user);
            updateRequest.f(callback);
            updateRequest.g(callback);

            authApi.b(updateRequest)
                    .c(k.a, new EmailUpdateListener(this));
        }else
        {
            Toast.makeText(changePassword, changePassword.getString(R.string.AuthenticationFailed), Toast.LENGTH_LONG).show();
        }
    }
}

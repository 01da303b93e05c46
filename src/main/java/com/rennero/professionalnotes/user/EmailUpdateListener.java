/*
 * Finishes the email change by reading the activity and the new address through the
 * EmailChangeListener it was built with. When task.p() is true it writes the address to userDocRef
 * under email and shows SuccessfullyModified; otherwise it shows tryAgain.
 */
package com.rennero.professionalnotes.user;

import android.widget.Toast;

import c.c.b.c.m.d_2;
import c.c.b.c.m.i_2;

import com.rennero.professionalnotes.R;

public class EmailUpdateListener implements d_2<Void>{
    public final EmailChangeListener emailChangeListener;

    public EmailUpdateListener(EmailChangeListener emailChangeListener) {

        this.emailChangeListener = emailChangeListener;
    }

    @Override
    public void a(i_2<Void> task) {
        if (task.p())
        {
            // The Firestore field is written only on this success path.
            emailChangeListener.changePassword.userDocRef.f("email",emailChangeListener.email);

            Toast.makeText(emailChangeListener.changePassword, emailChangeListener.changePassword.getString(R.string.SuccessfullyModified), Toast.LENGTH_LONG).show();
        }else
        {
            Toast.makeText(emailChangeListener.changePassword, emailChangeListener.changePassword.getString(R.string.tryAgain), Toast.LENGTH_LONG).show();
        }


    }
}

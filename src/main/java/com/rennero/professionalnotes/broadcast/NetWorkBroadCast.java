/*
 * Reads two Firestore collections from the local cache only, and only when a broadcast arrives
 * while the device has a network connection and a user is signed in: the user's notes and the
 * shared feedback entries. Each read passes its result to a success listener and any failure to a
 * failure listener. All of the listeners get this receiver, and the failure listeners also get the
 * Firestore instance.
 */
package com.rennero.professionalnotes.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.main.handlers.AppHelper;
import app.feedback.FeedbackFailureListener;
import app.feedback.FeedbackFailureReporter;
import app.feedback.NoteAddedListener;
import app.feedback.NoteChangeListener;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Source;

public class NetWorkBroadCast extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        if (AppHelper.isNetworkConnected(context)) {
            FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
            FirebaseFirestore firebaseFirestore = FirebaseFirestore.getInstance();
            if (firebaseUser != null) {
                // Source.CACHE answers from locally stored data without contacting the server.
                firebaseFirestore.collection("users").document(firebaseUser.getUid()).collection("userNotes").get(Source.CACHE).addOnSuccessListener(new NoteChangeListener(this)).addOnFailureListener(new FeedbackFailureListener(this,firebaseFirestore));
                firebaseFirestore.collection("admin").document("feedBack").collection("feedBacks").get(Source.CACHE).addOnSuccessListener(new NoteAddedListener(this)).addOnFailureListener(new FeedbackFailureReporter(this, firebaseFirestore));
            }
        }
    }

}

/*
 * Turns a failure into a FeedBack made of the exception message and a device description, and
 * passes it to the chain beginning with database.a("admin").
 */
package app.feedback;

import android.os.Build;

import c.c.b.c.m.e_2;

import com.google.firebase.firestore.FirebaseFirestore;
import com.rennero.professionalnotes.broadcast.NetWorkBroadCast;
import com.rennero.professionalnotes.lists.FeedBack;

public class FeedbackFailureReporter implements e_2 {
    public final FirebaseFirestore database;

    public FeedbackFailureReporter(NetWorkBroadCast netWorkBroadCast, FirebaseFirestore database) {
        this.database = database;

    }

    @Override
    public void e(Exception e) {
        // For SDK 30 the device text reads "30", then two newlines, then the model name; a null
        // exception message reaches FeedBack unchanged.
        String device = "";
        device += Build.VERSION.SDK_INT + "\n\n";
        device += Build.MODEL;
        database.a("admin").n("feedBack")
                .a("feedBacks")
                .l(new FeedBack(e.getMessage(), device));
    }
}

/*
 * Walks the entries of a b0 result and, for each entry marked ADDED, feeds its f() value back
 * through b().e(...), but only while the result's f.b flag is set.
 */
package app.feedback;

import c.c.b.c.m.f_2;
import c.c.e.y.b0;
import c.c.e.y.d_2;

import com.rennero.professionalnotes.broadcast.NetWorkBroadCast;

public class NoteAddedListener implements f_2 {

    public NoteAddedListener(NetWorkBroadCast netWorkBroadCast) {
    }

    @Override
    public void a(Object result) {
        // The result must be a b0, otherwise the cast throws ClassCastException; entries of any
        // other kind are skipped.
        b0 documentSnapshots = (b0) result;
        for (d_2 documentChange : documentSnapshots.g()) {
            if (documentChange.a == d_2.a_2.ADDED) {
                if (documentSnapshots.f.b) {
                    documentChange.b.b()
                            .e(documentChange.b.f());
                }
            }
        }
    }
}

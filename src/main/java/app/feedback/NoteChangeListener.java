/*
 * Walks the entries of a b0 result: ADDED and MODIFIED entries pass their f() value to b().e(...)
 * while the result's f.b flag is set, and REMOVED entries call b().b().
 */
package app.feedback;

import c.c.b.c.m.f_2;
import c.c.e.y.b0;
import c.c.e.y.d_2;

import com.rennero.professionalnotes.broadcast.NetWorkBroadCast;

public class NoteChangeListener implements f_2 {

    public NoteChangeListener(NetWorkBroadCast netWorkBroadCast) {
    }

    @Override
    public void a(Object result) {
        // A result that is not a b0 throws ClassCastException at this cast.
        b0 documentSnapshots = (b0) result;
        for (d_2 documentChange : documentSnapshots.g()) {
            if (documentChange.a == d_2.a_2.ADDED || documentChange.a == d_2.a_2.MODIFIED) {
                if (documentSnapshots.f.b) {
                    documentChange.b.b()
                            .e(documentChange.b.f());
                }

            } else if (documentChange.a == d_2.a_2.REMOVED) {
                // REMOVED entries are handled whatever the f.b flag says, unlike the other two
                // kinds.
                documentChange.b.b().b();
            }
        }
    }
}

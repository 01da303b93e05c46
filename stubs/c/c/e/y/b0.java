// Stands in for Firestore's QuerySnapshot: the documents of a query, their changes and the from-cache flag.
package c.c.e.y;

import java.util.ArrayList;
import java.util.List;

public class b0 {
    public ViewSnapshot b = new ViewSnapshot();
    public SnapshotMetadata f = new SnapshotMetadata();
    private final List<d_2> changes;

    b0(List<i_2> documents, List<d_2> changes, boolean fromCache) {
        b.b.documents = documents;
        this.changes = changes;
        f.b = fromCache;
    }

    public List<i_2> k() {
        return new ArrayList<>(b.b.documents);
    }

    public List<d_2> g() {
        return new ArrayList<>(changes);
    }

    public static class ViewSnapshot {
        public DocumentSet b = new DocumentSet();
    }

    public static class DocumentSet {
        List<i_2> documents;

        public boolean isEmpty() {
            return documents.isEmpty();
        }
    }

    /**
     * Only the from-cache flag is kept here; Firestore's SnapshotMetadata also reports whether the
     * snapshot has pending writes.
     */
    public static class SnapshotMetadata {
        public boolean b;
    }
}

// Stands in for NavGraph's child iterator: walks a graph's child destinations.
package b.w;

import java.util.Iterator;

public class k$a implements Iterator<j> {
    private final Iterator<j> it;

    public k$a(k graph) {
        it = graph.children.iterator();
    }

    @Override
    public boolean hasNext() {
        return it.hasNext();
    }

    @Override
    public j next() {
        return it.next();
    }
}

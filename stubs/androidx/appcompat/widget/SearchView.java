// Stands in for AppCompat's SearchView: the framework SearchView; its query listener is the framework's.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class SearchView extends android.widget.SearchView {
    public SearchView(Context context) {
        super(context);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface l extends OnQueryTextListener {
    }
}

// Stands in for AppCompat's Toolbar: the framework Toolbar, used as the action bar and drawer toggle host.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Toolbar extends android.widget.Toolbar {
    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

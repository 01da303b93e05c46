// Stands in for TaskStackBuilder: collects intents (with their manifest parents) and starts them as one task.
package b.j.b;

import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

public class r {
    public ArrayList<Intent> a = new ArrayList<>();
    private final Context context;

    public r(Context context) {
        this.context = context;
    }

    public r a(Intent intent) {
        TaskStackBuilder stack = TaskStackBuilder.create(context).addNextIntentWithParentStack(intent);
        for (int i = 0; i < stack.getIntentCount(); i++) a.add(stack.editIntentAt(i));
        return this;
    }

    public void k() {
        context.startActivities(a.toArray(new Intent[0]));
    }
}

package app.notes.edit.task;

public class AdHostView extends c.c.b.c.a.k {
    public final AdCallbackHolder host;

    // Ad callback that keeps the load callback which created it
    public AdHostView(AdCallbackHolder host) {
        // Keeps the creating callback reachable from this object.
        this.host = host;
    }
}

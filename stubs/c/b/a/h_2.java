// Stands in for the image loader's request: shows a local image (file, content, resource) in the target's ImageView; http(s) stays unloaded.
package c.b.a;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import c.b.a.q.a_2;
import c.b.a.q.j.e_2;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Executor;

public class h_2 extends a_2 {
    public Class C;
    public String url;

    public h_2(b_2 loader, i_2 manager, Class transcodeClass, Context context) {
        C = transcodeClass;
    }

    public h_2 v(String url) {
        this.url = url;
        return this;
    }

    @Override
    public h_2 clone() {
        return (h_2) super.clone();
    }

    /**
     * Ignores listener and options, so no callback or transformation runs.
     */
    public void u(e_2 target, Object listener, a_2 options, Executor executor) {
        if (url == null) return;
        Uri parsed = Uri.parse(url);
        String scheme = parsed.getScheme() == null ? "file" : parsed.getScheme().toLowerCase();
        // http(s) addresses stay unloaded, though the real loader fetches them.
        if (scheme.startsWith("http")) return;
        Uri uri = parsed.getScheme() == null ? Uri.fromFile(new File(url)) : parsed;
        executor.execute(() -> {
            if (scheme.equals("android.resource")) target.view.setImageURI(uri);
            else try (InputStream in = target.view.getContext().getContentResolver().openInputStream(uri)) {
                target.view.setImageDrawable(Drawable.createFromStream(in, url));
            } catch (IOException e) {
                // an unreadable image stays unloaded
            }
        });
    }
}

/*
 * Rotates an ImageView through a list of image URL strings on a timer. Each run builds a request
 * for the URL at index, picks options from the view's scale type, attaches a target chosen by the
 * request's class, then advances a wrapping index and reposts itself on the view after
 * delayMillis. Nothing here stops the loop; every run schedules the next one.
 */
package app.main.handlers;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import c.b.a.m.w.c.q;

import com.rennero.professionalnotes.App;

import java.util.ArrayList;
import java.util.Objects;

// Shows the given image URLs in the view one after another, with a delay between them
public final class ImageSlideshow implements Runnable {
    public final ImageView view;
    /**
     * Raw list read by index and cast to String, so every entry must be a String; an empty list
     * makes the first run throw on get(0).
     */
    public final ArrayList images;
    public final long delayMillis;

    /**
     * Position of the URL loaded on the next run, kept between 0 and images.size() - 1 by the wrap
     * at the end of run.
     */
    public int index;

    public ImageSlideshow(ArrayList images, ImageView view, long delayMillis) {
        this.images = images;
        this.view = view;
        this.delayMillis = delayMillis;
        this.index = 0;
    }

    @Override
    public void run() {
        c.b.a.i_2 requestManager = c.b.a.b_2.d(App.instance);
        String url = (String) images.get(index);
        c.b.a.h_2 request = new c.b.a.h_2(requestManager.a, requestManager, Drawable.class, requestManager.b_4).v(url);
        c.b.a.s.j.a();
        // A null view fails here with NullPointerException before any options or target are built.
        Objects.requireNonNull(view, "Argument must not be null");

        // Pick a transformation that matches the view's scale type
        c.b.a.q.a_2 options;
        // Options follow the scale type only when the flag test against 2048 is false, n is set
        // and the view has a scale type; in every other case the request itself is used.
        if (!c.b.a.q.a_2.e(request.a, 2048) && request.n && view.getScaleType() != null) {
            // The table turns the scale type's ordinal into a case number; cases 2 and 6 build the
            // same options and 3 to 5 share one branch.
            switch (c.b.a.h_2$a.$SwitchMap$android$widget$ImageView$ScaleType[view.getScaleType().ordinal()]) {
                case 1:
                    options = request.clone().f(c.b.a.m.w.c.l.c_4, new c.b.a.m.w.c.i_2());
                    break;
                case 2:
                    options = request.clone().f(c.b.a.m.w.c.l.b, new c.b.a.m.w.c.j());
                    options.y = true;
                    break;
                case 3:
                case 4:
                case 5:
                    options = request.clone().f(c.b.a.m.w.c.l.a, new q());
                    options.y = true;
                    break;
                case 6:
                    options = request.clone().f(c.b.a.m.w.c.l.b, new c.b.a.m.w.c.j());
                    options.y = true;
                    break;
                default:
                    options = request;
                    break;
            }
        } else {
            options = request;
        }

        // Build the view target for the requested resource class
        Class transcodeClass = request.C;
        c.b.a.q.j.e_2 target;
        if (Bitmap.class.equals(transcodeClass)) {
            target = new c.b.a.q.j.b_2(view);
        } else {
            if (!Drawable.class.isAssignableFrom(transcodeClass)) {
                throw new IllegalArgumentException("Unhandled class: " + transcodeClass
                        + ", try .as*(Class).transcode(ResourceTranscoder)");
            }
            target = new c.b.a.q.j.d_2(view);
        }
        request.u(target, null, options, c.b.a.s.e_2.a);

        // Advance and wrap: with 3 URLs, index runs 0, 1, 2, 0, ...
        ++index;

        if (index == images.size()) {
            index = 0;
        }

        // Reposting on the view queues the next run there, and that run loads the URL at the index
        // already advanced above.
        view.postDelayed(this, delayMillis);
    }
}

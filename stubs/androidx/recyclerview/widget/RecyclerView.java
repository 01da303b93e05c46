// Stands in for RecyclerView: a vertical LinearLayout that creates and binds a holder for every item of its adapter.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends LinearLayout {
    private e_2 adapter;
    private final List<a0> holders = new ArrayList<>();

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Ignored, so items always stack in one column; the real RecyclerView shows nothing without a
     * layout manager.
     */
    public void setLayoutManager(LayoutManager layout) {
    }

    public void setHasFixedSize(boolean fixed) {
    }

    public void setAdapter(e_2 adapter) {
        if (this.adapter != null) this.adapter.a.views.remove(this);
        this.adapter = adapter;
        if (adapter != null) adapter.a.views.add(this);
        rebind();
    }

    /**
     * Builds a holder for every item at once and reuses none, unlike the real one.
     */
    void rebind() {
        for (a0 holder : holders) holder.pos = -1;
        holders.clear();
        removeAllViews();
        if (adapter == null) return;
        for (int i = 0; i < adapter.a(); i++) {
            a0 holder = adapter.e(this, 0);
            holder.pos = i;
            adapter.d(holder, i);
            holders.add(holder);
            addView(holder.itemView);
        }
    }

    public static class LayoutManager {
    }

    public static class Observers {
        final List<RecyclerView> views = new ArrayList<>();

        public void b() {
            for (RecyclerView view : new ArrayList<>(views)) view.rebind();
        }
    }

    public abstract static class e_2 {
        public Observers a = new Observers();

        public abstract int a();

        public abstract void d(a0 holder, int position);

        public abstract a0 e(android.view.ViewGroup parent, int viewType);
    }

    public abstract static class a0 {
        public View itemView;
        int pos = -1;

        public a0(View itemView) {
            this.itemView = itemView;
        }

        public int e() {
            return pos;
        }
    }
}

// Stands in for AndroidX's Fragment: the framework Fragment; Q is onCreate and T is onCreateView under their short names.
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment extends android.app.Fragment {
    public LayoutInflater N;

    public void Q(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Q(savedInstanceState);
    }

    /**
     * Returns null; AndroidX inflates a layout here when one was passed to its constructor, which
     * this stub lacks.
     */
    public View T(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return T(inflater, container, savedInstanceState);
    }

    public Context m() {
        return getContext();
    }

    public LayoutInflater n0(Bundle savedInstanceState) {
        return getLayoutInflater();
    }

    public void w0(Bundle args) {
        setArguments(args);
    }
}

// Stands in for AndroidX's PreferenceGroup: a preference holding child preferences.
package androidx.preference;

import java.util.ArrayList;
import java.util.List;

import b.x.j;

public class PreferenceGroup extends Preference {
    public List<Preference> children = new ArrayList<>();

    @Override
    public void F(j manager) {
        super.F(manager);
        for (Preference child : children) child.F(manager);
    }

    public void J() {
        manager = null;
    }

    /**
     * Checks only the children; AndroidX also returns the group itself when its own key matches.
     */
    public Preference Y(String key) {
        for (Preference child : children) {
            if (key.equals(child.key)) return child;
            Preference found = child instanceof PreferenceGroup ? ((PreferenceGroup) child).Y(key) : null;
            if (found != null) return found;
        }
        return null;
    }
}

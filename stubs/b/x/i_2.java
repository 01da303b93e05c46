// Stands in for AndroidX's PreferenceInflater: parses PreferenceScreen, SwitchPreferenceCompat and EditTextPreference with android:key/title/summary/defaultValue.
package b.x;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Xml;
import android.view.InflateException;

import androidx.preference.EditTextPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreferenceCompat;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayDeque;

public class i_2 {
    private static final String NS = "http://schemas.android.com/apk/res/android";
    private final Context context;

    public i_2(Context context, j manager) {
        this.context = context;
    }

    public Preference c(XmlPullParser parser, PreferenceGroup root) {
        ArrayDeque<Preference> open = new ArrayDeque<>();
        Preference top = null;
        try {
            for (int type = parser.getEventType(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
                if (type == XmlPullParser.END_TAG) open.pop();
                if (type != XmlPullParser.START_TAG) continue;
                String name = parser.getName().substring(parser.getName().lastIndexOf('.') + 1);
                // Only these three tags are known; PreferenceInflater instantiates any named
                // Preference class.
                Preference p = name.equals("PreferenceScreen") ? new PreferenceScreen()
                        : name.equals("SwitchPreferenceCompat") ? new SwitchPreferenceCompat()
                        : name.equals("EditTextPreference") ? new EditTextPreference() : null;
                if (p == null) throw new InflateException(parser.getPositionDescription() + ": unknown preference " + name);
                p.key = parser.getAttributeValue(NS, "key");
                p.title = text(parser, "title");
                p.summary = text(parser, "summary");
                String value = parser.getAttributeValue(NS, "defaultValue");
                p.defaultValue = value != null && p instanceof SwitchPreferenceCompat ? Boolean.valueOf(value) : value;
                if (open.isEmpty()) top = p;
                else ((PreferenceGroup) open.peek()).children.add(p);
                open.push(p);
            }
        } catch (Exception e) {
            throw new InflateException(e);
        }
        // Adds the parsed top item under root and returns it, whereas PreferenceInflater puts the
        // XML root's children into root and returns root.
        if (root != null) root.children.add(top);
        return top;
    }

    private String text(XmlPullParser parser, String name) {
        AttributeSet attrs = Xml.asAttributeSet(parser);
        int id = attrs.getAttributeResourceValue(NS, name, 0);
        return id != 0 ? context.getString(id) : attrs.getAttributeValue(NS, name);
    }
}

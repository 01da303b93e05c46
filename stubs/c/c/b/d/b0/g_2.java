// Stands in for the time picker's model: hour (d), minute (e), AM/PM (g) and the clock format.
package c.c.b.d.b0;

import android.os.Parcel;
import android.os.Parcelable;

public class g_2 implements Parcelable {
    public int d;
    public int e;
    public int g;
    int format;

    public g_2(int hour, int minute, int selection, int format) {
        d = hour;
        e = minute;
        g = hour >= 12 ? 1 : 0;
        this.format = format;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(d);
        out.writeInt(e);
        out.writeInt(g);
        out.writeInt(format);
    }
}

/*
 * Holds one checklist entry, its text and checked flag, and moves it through a Parcel:
 * writeToParcel writes the flag as a byte and then the text, and the Parcel constructor reads them
 * back in that same order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ChecklistItem implements Parcelable {
  public boolean checked;
  public String text;

  public static final Creator CREATOR = new Creator() {
    @Override
    public Object createFromParcel(Parcel source) {
      return new ChecklistItem(source);
    }

    @Override
    public Object[] newArray(int size) {
      return new ChecklistItem[size];
    }
  };

  public ChecklistItem() {
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof ChecklistItem) {
      ChecklistItem other = (ChecklistItem) o;
      // other.text must be non-null; two items are equal only when both text and checked flag
      // match.
      return other.text.equals(text) && other.checked == checked;
    }
    return false;
  }

  public ChecklistItem(boolean checked, String text) {
    this.checked = checked;
    this.text = text;
  }

  @Override
  public String toString() {
    // For example, text Milk with checked true gives "Milk (true)".
    return text + " (" + checked + ")";
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeByte((byte) (checked ? 1 : 0));
    dest.writeString(text);
  }

  public ChecklistItem(Parcel in) {
    // Any nonzero byte reads as checked.
    this.checked = in.readByte() != 0;
    this.text = in.readString();
  }
}

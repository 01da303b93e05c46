// Stands in for Firebase's UserProfileChangeRequest: the new display name, or its removal.
package c.c.e.q;

public class c0 {
    public String name;
    public boolean removeName;

    public c0(String displayName, String photoUri, boolean removeDisplayName, boolean removePhotoUri) {
        name = displayName;
        removeName = removeDisplayName;
    }
}

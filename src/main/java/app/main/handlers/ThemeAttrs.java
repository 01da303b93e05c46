package app.main.handlers;

// Attribute resource ids
public final class ThemeAttrs {
    /**
     * One-element array, so 0 is its only valid index.
     */
    public static final int[] attrs = new int[] {2130968714};
}

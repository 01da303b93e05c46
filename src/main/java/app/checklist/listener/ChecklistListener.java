/*
 * Declares an empty marker type that ChecklistItemView casts to ChecklistView before every
 * callback.
 */
package app.checklist.listener;

public interface ChecklistListener {
}

package app.notes.edit.task;

import com.rennero.professionalnotes.addedit.MainAddEditNote;

public class TabSelectListener implements h.b.a.a.b_2.a_2 {
    public final MainAddEditNote activity;

    // Listener that passes the selected tab to the MainAddEditNote activity
    public TabSelectListener(MainAddEditNote activity) {
        this.activity = activity;
    }

    @Override
    public void a(int position) {
        // Save the currently selected tab position and update UI
        activity.selectedTab = position;
        // The index is recorded on the activity before selectTab runs with the same value.
        activity.selectTab(position);
    }
}

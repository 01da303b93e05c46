/*
 * Drives the note lists of the main screen end to end. note writes a Notes document for the
 * signed-in user with flags, tags and an optional checklist entry. Small helpers find views by
 * text, read row titles, answer the password dialog and pick row-menu items. The tests check home
 * ordering and tag chips, the drawer lists, the lock password, search, row-menu actions and the
 * drawer's outgoing intents. Each test starts with virtual mode and own ads off, and with a new
 * user whose uid keys the note paths.
 */
package com.rennero.professionalnotes;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;

import app.alarm.AlarmScheduler;
import app.locked.HomeFragment;
import app.main.handlers.AppHelper;
import app.model.ChecklistItem;

import com.google.android.material.chip.Chip;

import c.c.e.y.h_2;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.rennero.professionalnotes.addedit.MainAddEditNote;
import com.rennero.professionalnotes.lists.Notes;
import com.rennero.professionalnotes.ui.SettingsActivity;
import com.rennero.professionalnotes.user.UserActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NotesListTest {
    /**
     * One counter is shared by sign-up emails and note times, so every note is later than the one
     * written before it.
     */
    static int seq;
    final Application app = RuntimeEnvironment.getApplication();
    String uid;

    @Before
    public void signIn() {
        // Static flag that one test switches on, so it is reset before each test.
        AppHelper.isVirtual = false;
        Map<String, Object> config = new HashMap<>();
        // Turns own ads off, so every list test runs with the screen in its banner setup.
        config.put("show_my_ads", false);
        c.c.e.i0.f_2.d().setDefaultsAsync(config);
        FirebaseAuth auth = FirebaseAuth.getInstance();
        auth.createUserWithEmailAndPassword("lists" + (++seq) + "@notes.test", "secret1");
        uid = auth.f.Q();
    }

    // flags: a archived, f favorite, l locked (password 1234), p pinned, v virtual
    h_2 note(String title, String flags, String text, String todo, String... tags) {
        h_2 doc = FirebaseFirestore.b().a("users").n(uid).a("userNotes").document();
        ArrayList<ChecklistItem> todos = new ArrayList<>();
        if (todo != null) todos.add(new ChecklistItem(false, todo));
        // Each note gets seq seconds since the epoch as both its created and updated time, e.g.
        // seq 4 gives 4000 ms. Notes written later therefore sort as newer.
        c.c.e.n time = new c.c.e.n(new Date(++seq * 1000L));
        // Every note's lock password is "1234". The tags are copied into a mutable list.
        doc.e(new Notes(doc.getId(), title, text, time, time, todos, "-1", flags.contains("a"),
                flags.contains("f"), flags.contains("l"), "1234", false, "", flags.contains("v"),
                flags.contains("p"), new ArrayList<>(Arrays.asList(tags)), "", 0));
        return doc;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // The list filter works on a thread of its own and hands its result to the main thread
    static List<String> settled(Fragment f, List<String> expected) throws InterruptedException {
        // Polls up to 500 times, 10 ms apart (about 5 s). It returns the titles as they stand even
        // on timeout, so the assertion shows the actual list.
        for (int i = 0; i < 500 && !titles(f).equals(expected); i++) {
            Thread.sleep(10);
            idle();
        }
        return titles(f);
    }

    MainActivity open() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return a;
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the given text, or
     * null.
     */
    static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static void click(View root, String text) {
        View v = find(root, text);
        // The text is the assertion message, so a failure names the label that was missing.
        assertNotNull(text, v);
        v.performClick();
        idle();
    }

    static void drawer(MainActivity a, int title) {
        // Drawer entries are found by their shown label inside nav_view.
        click(a.findViewById(R.id.nav_view), a.getString(title));
    }

    static ViewGroup rows(Fragment f) {
        return f.getView().findViewById(R.id.noteRecyclerView);
    }

    /**
     * Reads only rows that exist as child views of the list, taking the textView of each.
     */
    static List<String> titles(Fragment f) {
        List<String> out = new ArrayList<>();
        ViewGroup rows = rows(f);
        for (int i = 0; i < rows.getChildCount(); i++) {
            out.add(((TextView) rows.getChildAt(i).findViewById(R.id.textView)).getText().toString());
        }
        return out;
    }

    static boolean blank(Fragment f) {
        return f.getView().findViewById(R.id.blank_textView).getVisibility() == View.VISIBLE;
    }

    /**
     * Answers the most recent alert dialog: types into lockPassword, presses the positive button
     * and lets the main thread settle.
     */
    static void password(String text) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.lockPassword)).setText(text);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * The row's imageView opens a popup menu. The item listener is then called directly with the
     * item whose id is the string id passed in, since the menu items here use string resource ids
     * as their ids.
     */
    static void menu(Fragment f, int row, int action) {
        rows(f).getChildAt(row).findViewById(R.id.imageView).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(action));
        idle();
    }

    /**
     * Read synchronously after idle; the delete test expects null once the document is gone.
     */
    static Map<String, Object> data(h_2 doc) {
        return ((c.c.b.c.m.f0<c.c.e.y.i_2>) doc.c()).result.f();
    }

    @Test
    public void homeListsModeNotesPinnedFirstNewestNextAndFiltersByTag() {
        MainActivity empty = open();
        assertTrue(blank(empty.homeFragment));
        note("Old", "", "", null, "work");
        note("Pinned", "p", "", null, "work");
        note("New", "", "", null, "home");
        note("Archived", "a", "", null);
        note("Locked", "l", "", null);
        note("Virtual", "v", "", null);
        MainActivity a = open();
        HomeFragment home = a.homeFragment;
        // The pinned note comes first, then the others newest first. Archived, locked and virtual
        // notes are left out.
        assertEquals(Arrays.asList("Pinned", "New", "Old"), titles(home));
        assertFalse(blank(home));
        ViewGroup chips = home.getView().findViewById(R.id.project_group);
        // Three chips: "All Notes" plus the two distinct tags, work and home.
        assertEquals(3, chips.getChildCount());
        click(chips, "work");
        click(chips, "home");
        assertEquals(Arrays.asList("New"), titles(home));
        // A change while a tag is picked keeps that tag's list and chip; All Notes brings the new tag
        note("Newer", "", "", null, "trip");
        idle();
        assertEquals(Arrays.asList("New"), titles(home));
        assertTrue(((Chip) find(chips, "home")).isChecked());
        click(chips, "All Notes");
        assertEquals(Arrays.asList("Pinned", "Newer", "New", "Old"), titles(home));
        assertNotNull(find(chips, "trip"));
        // Virtual mode lists only the virtual note. The flag is static, so it is switched off
        // right after opening.
        AppHelper.isVirtual = true;
        MainActivity virtual = open();
        AppHelper.isVirtual = false;
        assertEquals(Arrays.asList("Virtual"), titles(virtual.homeFragment));
    }

    @Test
    public void drawerShowsFavoritesArchiveAndLockedLists() {
        note("Plain", "", "", null);
        note("Liked", "f", "", null);
        note("Stored", "a", "", null);
        note("Hidden", "l", "", null);
        note("Ghost", "lv", "", null);
        MainActivity a = open();
        drawer(a, R.string.main_favorites);
        assertFalse(a.favoriteFragment.isHidden());
        assertTrue(a.homeFragment.isHidden());
        assertEquals(Arrays.asList("Liked"), titles(a.favoriteFragment));
        drawer(a, R.string.main_archive_list);
        assertEquals(Arrays.asList("Stored"), titles(a.archiveFragment));
        drawer(a, R.string.main_locked_notes);
        assertFalse(a.lockedNotesFragment.isHidden());
        assertEquals(Arrays.asList("Hidden"), titles(a.lockedNotesFragment));
        // A locked row hides its content view.
        assertEquals(View.GONE, rows(a.lockedNotesFragment).getChildAt(0).findViewById(R.id.content).getVisibility());
        drawer(a, R.string.main_home);
        assertFalse(a.homeFragment.isHidden());
        // Home holds the favorite and the plain note, newest first, but not the archived, locked
        // or locked-virtual ones.
        assertEquals(Arrays.asList("Liked", "Plain"), titles(a.homeFragment));
    }

    // A closed main screen leaves no list listening to the notes
    @Test
    public void closedMainScreenStopsFollowingTheNotes() {
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        screen.pause().stop().destroy();
        idle();
        note("Later", "", "", null);
        // After destroy, writing a note must leave nothing queued on the main thread.
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
    }

    @Test
    public void lockedNoteOpensOnlyAfterItsPassword() {
        h_2 doc = note("Hidden", "l", "", null);
        MainActivity a = open();
        drawer(a, R.string.main_locked_notes);
        rows(a.lockedNotesFragment).getChildAt(0).performClick();
        // A wrong password shows the passmaches toast and opens nothing.
        password("9999");
        assertEquals(a.getString(R.string.passmaches), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        rows(a.lockedNotesFragment).getChildAt(0).performClick();
        password("1234");
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MainAddEditNote.class.getName(), next.getComponent().getClassName());
        // The right password opens the editor with the note's id as the noteId extra.
        assertEquals(doc.getId(), next.getStringExtra("noteId"));
    }

    @Test
    public void searchMatchesTitleChecklistAndDescription() throws InterruptedException {
        note("Shopping", "", "", null);
        note("Plain", "", "", "buy milk");
        note("Diary", "", "a long meeting", null);
        note("Other", "", "", null).f("todoList", null);
        note("Secret", "l", "meeting", null);
        MainActivity a = open();
        SearchView search = (SearchView) ((android.widget.Toolbar) a.findViewById(R.id.toolbar))
                .getMenu().findItem(R.id.menu_search).getActionView();
        // "SHOP" finds "Shopping", so matching ignores case. Later queries check checklist text
        // ("milk") and description text, with surrounding spaces ignored.
        search.setQuery("SHOP", false);
        assertEquals(Arrays.asList("Shopping"), settled(a.homeFragment, Arrays.asList("Shopping")));
        search.setQuery("milk", false);
        assertEquals(Arrays.asList("Plain"), settled(a.homeFragment, Arrays.asList("Plain")));
        search.setQuery(" meeting ", false);
        assertEquals(Arrays.asList("Diary"), settled(a.homeFragment, Arrays.asList("Diary")));
        List<String> all = Arrays.asList("Other", "Diary", "Plain", "Shopping");
        search.setQuery("", false);
        assertEquals(all, settled(a.homeFragment, all));
        // Locked notes stay out of a search, also in their own list
        drawer(a, R.string.main_locked_notes);
        search.setQuery("Secret", false);
        assertEquals(Arrays.asList(), settled(a.lockedNotesFragment, Arrays.asList()));
    }

    @Test
    public void rowMenuPinsFavorsArchivesLocksAndDeletes() {
        h_2 doc = note("First", "", "", null);
        note("Second", "", "", null);
        MainActivity a = open();
        HomeFragment home = a.homeFragment;
        // "Second" is newer, so it comes first; pinning row 1 ("First") moves it to the top.
        assertEquals(Arrays.asList("Second", "First"), titles(home));
        menu(home, 1, R.string.main_pin);
        assertEquals(Arrays.asList("First", "Second"), titles(home));
        menu(home, 0, R.string.main_favorite);
        assertEquals(true, data(doc).get("isFavorite"));
        menu(home, 0, R.string.main_lock);
        // A password of only a space is refused with the not_null toast, and the note stays
        // unlocked.
        password(" ");
        assertEquals(a.getString(R.string.not_null), ShadowToast.getTextOfLatestToast());
        menu(home, 0, R.string.main_lock);
        password("4321");
        // Locking moves the note out of Home and stores the new password.
        assertEquals(Arrays.asList("Second"), titles(home));
        assertEquals("4321", data(doc).get("lockPass"));
        drawer(a, R.string.main_locked_notes);
        menu(a.lockedNotesFragment, 0, R.string.main_unlock);
        password("1111");
        // A wrong unlock password keeps the note locked.
        assertEquals(true, data(doc).get("isLocked"));
        menu(a.lockedNotesFragment, 0, R.string.main_unlock);
        password("4321");
        assertTrue(blank(a.lockedNotesFragment));
        drawer(a, R.string.main_home);
        menu(home, 0, R.string.main_archive);
        assertEquals(Arrays.asList("Second"), titles(home));
        drawer(a, R.string.main_archive_list);
        assertEquals(Arrays.asList("First"), titles(a.archiveFragment));
        // The alarm id stored on the note matches the scheduled alarm (7), so deleting the note
        // must also cancel that alarm.
        doc.f("alarmIdNum", 7);
        idle();
        AlarmScheduler.scheduleAlarm(app, new Date(System.currentTimeMillis() + 3600000), 7, "First", "", -1, doc.getId());
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());
        menu(a.archiveFragment, 0, R.string.main_delete);
        // Delete removes the document, empties the archive list and leaves no scheduled alarm.
        assertNull(data(doc));
        assertTrue(blank(a.archiveFragment));
        assertEquals(0, shadowOf(alarms).getScheduledAlarms().size());
    }

    // Archive lists only unlocked notes and Locked only unarchived ones
    @Test
    public void rowMenuLeavesNoNoteOutsideEveryList() {
        note("Tax papers", "a", "", null);
        note("Door code", "l", "", null);
        MainActivity a = open();
        drawer(a, R.string.main_archive_list);
        // An archived row's menu offers no lock, and a locked row's menu offers no archive.
        rows(a.archiveFragment).getChildAt(0).findViewById(R.id.imageView).performClick();
        assertNull(ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(R.string.main_lock));
        drawer(a, R.string.main_locked_notes);
        rows(a.lockedNotesFragment).getChildAt(0).findViewById(R.id.imageView).performClick();
        assertNull(ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(R.string.main_archive));
    }

    @Test
    public void drawerRatesSharesMailsAndOpensSettingsAndPersonalPage() {
        MainActivity a = open();
        drawer(a, R.string.main_rate_app);
        // The rate intent is read from the application's shadow, not the activity's; it points at
        // the market page for this package.
        Intent rate = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=" + a.getPackageName(), rate.getDataString());
        drawer(a, R.string.main_share_app);
        Intent share = shadowOf(a).getNextStartedActivity();
        // The share intent is wrapped in a chooser, so the ACTION_SEND intent is read from
        // EXTRA_INTENT.
        Intent shared = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains(a.getPackageName()));
        drawer(a, R.string.main_technical_support);
        Intent mail = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // Support opens an ACTION_SENDTO intent with a mailto address.
        assertEquals("mailto", mail.getData().getScheme());
        drawer(a, R.string.main_settings);
        assertEquals(SettingsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        drawer(a, R.string.personalPage);
        assertEquals(UserActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}

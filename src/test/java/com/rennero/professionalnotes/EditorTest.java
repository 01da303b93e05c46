/*
 * Robolectric tests drive MainAddEditNote through its toolbar menu, dialogs and views. They then
 * read the signed-in user's "userNotes" back with notes() to check what leaving the editor stored.
 * Each test signs up its own address so its notes stay apart. open() builds the editor from an
 * intent, a stored note or nothing; menu() performs a toolbar item; and the dialog helpers take
 * the latest shown dialog, fill it and press its button. Saving happens through the save item or
 * on back press. config() hands a one-entry map to setDefaultsAsync, which is how the ad tests
 * switch their settings on and back off.
 */
package com.rennero.professionalnotes;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.checklist.view.ChecklistItemView;
import app.model.ChecklistItem;

import c.c.b.c.m.f0;
import c.c.e.y.b0;
import c.c.e.y.i_2;

import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.rennero.professionalnotes.addedit.MainAddEditNote;
import com.rennero.professionalnotes.checklist.views.ChecklistView;
import com.rennero.professionalnotes.lists.Ads;
import com.rennero.professionalnotes.lists.Notes;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {

    @Before
    public void bannerAds() {
        // Own ads are switched off before every test so that the ad tests' settings do not carry
        // into the others.
        config("show_my_ads", false);
    }

    @Test
    public void newNoteFromFabIsSavedAndListed() {
        String uid = signIn("editor19@test.org");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.fab).performClick();
        // The floating button starts the editor, and the test builds the editor from that intent.
        MainAddEditNote editor = open(shadowOf(main).getNextStartedActivity());
        editor.titleEdit.setText("Groceries");
        editor.descriptionEdit.setText("Buy milk");
        // The save item stores the note and finishes the editor. The note has alarm number 0, is
        // not virtual, and its title appears in the main list.
        menu(editor, R.id.save);

        assertTrue(editor.isFinishing());
        Notes note = notes(uid).get(0);
        assertEquals("Groceries", note.getTitle());
        assertEquals("Buy milk", note.getDescription());
        assertEquals(false, note.getIsVirtual());
        assertEquals(0, note.getAlarmIdNum());
        assertNotNull(find(main.getWindow().getDecorView(), "Groceries"));
    }

    @Test
    public void homeRowOpensNoteAndSavesChanges() {
        String uid = signIn("editor20@test.org");
        saveNew("Old title", "old text");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        View row = find(main.getWindow().getDecorView(), "Old title");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        MainAddEditNote editor = open(shadowOf(main).getNextStartedActivity());
        assertEquals("Old title", editor.titleEdit.getText().toString());
        assertEquals("old text", editor.descriptionEdit.getText().toString());
        editor.descriptionEdit.setText("new text");
        editor.onBackPressed();

        // Back press saves the edit into the same note, and a count of 1 shows that no copy was
        // made.
        assertEquals(1, notes(uid).size());
        assertEquals("new text", notes(uid).get(0).getDescription());
    }

    @Test
    public void checklistRowsAreAddedCheckedDeletedAndSaved() {
        String uid = signIn("editor21@test.org");
        MainAddEditNote editor = open(null);
        editor.titleEdit.setText("List");
        ((ViewGroup) editor.findViewById(R.id.tabBar)).getChildAt(1).performClick();
        assertEquals(View.VISIBLE, editor.checklistView.getVisibility());
        assertEquals(View.GONE, editor.descriptionEdit.getVisibility());
        ChecklistView list = editor.checklistView;
        for (String item : new String[]{"Milk", "Bread", "Eggs"}) {
            list.addRow.editText.setText(item);
            list.addRow.addIcon.performClick();
        }
        // Deleting row 2 removes "Eggs", and the click then checks "Bread" in row 1.
        row(list, 2).deleteButton.performClick();
        ChecklistItemView bread = row(list, 1);
        bread.checkBox.performClick();
        idle();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // The drag presses at y 500, then moves and releases one row height higher, which
            // lifts Bread above Milk. The saved order is therefore checked Bread, then unchecked
            // Milk.
            float y = action == MotionEvent.ACTION_DOWN ? 500 : 500 - bread.getHeight();
            bread.dragHandle.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, y, 0));
        }
        editor.onBackPressed();

        List<ChecklistItem> saved = notes(uid).get(0).getTodoList();
        assertEquals(Arrays.asList(new ChecklistItem(true, "Bread"), new ChecklistItem(false, "Milk")), saved);
    }

    @Test
    public void tagsAreAddedRefusedWhenEmptyAndRemoved() {
        String uid = signIn("editor22@test.org");
        MainAddEditNote editor = open(null);
        editor.titleEdit.setText("Tagged");
        // A space-only tag is refused with not_null on the field, the dialog stays open and no tag
        // is added.
        addTag(editor, " ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(editor.getString(R.string.not_null),
                ((TextInputLayout) dialog.findViewById(R.id.tagInput)).getEditText().getError().toString());
        assertTrue(editor.tags.isEmpty());
        // " work " is stored trimmed as "work". Closing the second chip removes "home" before the
        // save.
        addTag(editor, " work ");
        addTag(editor, "home");
        ((Chip) editor.tagChipGroup.getChildAt(1)).performCloseIconClick();
        editor.onBackPressed();
        assertEquals(Collections.singletonList("work"), notes(uid).get(0).getTagId());

        // Reopening the saved note and closing its only chip saves an empty tag list.
        editor = open(notes(uid).get(0));
        ((Chip) editor.tagChipGroup.getChildAt(0)).performCloseIconClick();
        editor.onBackPressed();
        assertTrue(notes(uid).get(0).getTagId().isEmpty());
    }

    @Test
    public void alarmIsSetMovedAndRemoved() {
        String uid = signIn("editor23@test.org");
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        MainAddEditNote editor = open(null);
        editor.titleEdit.setText("Dentist");
        menu(editor, R.id.alarm);
        // The alarm item opens a date picker and then a time picker, set here to two days ahead at
        // 09:30.
        pickDay(2);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(9, 30);
        time.getButton(Dialog.BUTTON_POSITIVE).performClick();
        assertEquals(View.VISIBLE, editor.alarmLayout.getVisibility());
        editor.onBackPressed();
        Notes note = notes(uid).get(0);
        // A saved alarm gets a positive number and exactly one system alarm.
        assertTrue(note.getAlarmIdNum() > 0);
        assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());

        editor = open(note);
        // Tapping the date opens only the date picker, and moving the day keeps the 09:30 already
        // chosen.
        editor.alarmDateText.performClick();
        pickDay(3);
        Calendar moved = Calendar.getInstance();
        moved.setTime(editor.alarmTimestamp.b());
        assertEquals(9, moved.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, moved.get(Calendar.MINUTE));
        // Removal asks for confirmation. Once it is confirmed, no system alarm remains and the
        // note saves with an empty alarm id and number 0.
        editor.findViewById(R.id.alarmRemove).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());
        editor.onBackPressed();
        assertEquals("", notes(uid).get(0).getAlarmId());
        assertEquals(0, notes(uid).get(0).getAlarmIdNum());
    }

    @Test
    public void textAndChecklistAreEncryptedAndOnlyTheRightPasswordDecrypts() {
        String uid = signIn("editor24@test.org");
        MainAddEditNote editor = open(null);
        editor.titleEdit.setText("Secret");
        editor.descriptionEdit.setText("the plan");
        editor.checklistView.addRow.editText.setText("step one");
        editor.checklistView.addRow.addIcon.performClick();
        // Encrypting with "pw-1" disables the text field, and both the description and the
        // checklist row text are stored changed.
        password(editor, "pw-1");
        assertTrue(editor.isEncrypted);
        assertFalse(editor.descriptionEdit.isEnabled());
        editor.onBackPressed();
        Notes note = notes(uid).get(0);
        assertEquals(true, note.getIsEncrypt());
        assertNotEquals("the plan", note.getDescription());
        assertNotEquals("step one", note.getTodoList().get(0).text);

        editor = open(note);
        // An encrypted note opens with the encrypt menu item titled decrypt.
        assertEquals(editor.getString(R.string.decrypt), editor.toolbar.getMenu().findItem(R.id.encrypt_note).getTitle());
        // A wrong password leaves the note encrypted with the stored text unchanged. The right one
        // restores both the text and the checklist row.
        password(editor, "wrong");
        assertTrue(editor.isEncrypted);
        assertEquals(note.getDescription(), editor.descriptionEdit.getText().toString());
        password(editor, "pw-1");
        assertFalse(editor.isEncrypted);
        assertEquals("the plan", editor.descriptionEdit.getText().toString());
        assertEquals("step one", editor.checklistView.getChecklistData().get(0).text);
    }

    @Test
    public void textFileIsAppendedAfterTheExistingText() {
        signIn("editor25@test.org");
        MainAddEditNote editor = open(null);
        editor.descriptionEdit.setText("Mine\n");
        menu(editor, R.id.noteFromTextFile);
        Intent pick = shadowOf(editor).getNextStartedActivity();
        // The menu item asks for a document with ACTION_OPEN_DOCUMENT. The result is delivered by
        // hand with a content URI whose stream is registered on the shadow resolver.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
        Uri file = Uri.parse("content://docs/notes.txt");
        shadowOf(editor.getContentResolver()).registerInputStream(file, new ByteArrayInputStream("one\ntwo".getBytes()));
        shadowOf(editor).receiveResult(pick, MainAddEditNote.RESULT_OK, new Intent().setData(file));
        // The file's lines go after the existing text, each ending in a newline: "Mine\n" plus
        // "one\ntwo" gives "Mine\none\ntwo\n".
        assertEquals("Mine\none\ntwo\n", editor.descriptionEdit.getText().toString());
    }

    @Test
    public void ownAdsAreShownAndOpenTheirLink() {
        signIn("editor31@test.org");
        config("show_my_ads", true);
        config("time_change_ad", 60000L);
        config("time_change_text", 60000L);
        // One own ad is stored under the app's language code, and adIndex is reset to 0 before the
        // editor is built.
        FirebaseFirestore.b().a("admin").n("ads").a(app.main.handlers.AppHelper.getLanguageCode()).n("manyAds")
                .a("allAds").n("ad1").e(new Ads("Own ad", new ArrayList<>(Collections.singletonList("Try it")),
                        "https://example.org/ad", new ArrayList<>(), new ArrayList<>(), true, 1, false));
        app.main.handlers.AppHelper.adIndex = 0;
        ActivityController<MainAddEditNote> screen = Robolectric.buildActivity(MainAddEditNote.class,
                new Intent(RuntimeEnvironment.getApplication(), MainAddEditNote.class)).setup();
        idle();
        MainAddEditNote editor = screen.get();
        View ad = find(editor.adContainer, "Own ad");
        while (!ad.hasOnClickListeners()) ad = (View) ad.getParent();
        ad.performClick();
        // Clicking the ad starts an activity whose data is the ad's link.
        assertEquals("https://example.org/ad", shadowOf(editor).getNextStartedActivity().getDataString());
        // Once the editor is closed its ads stop turning
        View shown = editor.adContainer.getChildAt(0);
        editor.onBackPressed();
        screen.pause().stop().destroy();
        // After destroy, two minutes of looper time must leave the same child view in the
        // container.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        assertSame(shown, editor.adContainer.getChildAt(0));
        config("show_my_ads", false);
    }

    @Test
    public void ownAdsFollowTheCountryAndFixedAdSettings() {
        signIn("editor31c@test.org");
        Locale locale = Locale.getDefault();
        // The default locale is changed before the ads are written and restored after the editor
        // is built, so ownAd files them under this locale's language.
        Locale.setDefault(new Locale("vo", "NZ"));
        config("show_my_ads", true);
        config("show_country", true);
        config("show_fixed_ad", true);
        config("time_change_ad", 60000L);
        config("time_change_text", 60000L);
        String here = Locale.getDefault().getDisplayCountry().toLowerCase();
        ownAd("Far ad", "chile", 1, true);
        ownAd("Loose ad", here, 2, false);
        ownAd("Near ad", here, 3, true);
        app.main.handlers.AppHelper.adIndex = 0;
        MainAddEditNote editor = open(null);
        Locale.setDefault(locale);
        config("show_my_ads", false);
        config("show_country", false);
        config("show_fixed_ad", false);
        // With the country and fixed-ad settings on, "Far ad" targets another country and "Loose
        // ad" is not fixed, which leaves "Near ad" as the one shown.
        assertNotNull(find(editor.adContainer, "Near ad"));
    }

    @Test
    public void failedBannersAreHidden() {
        signIn("editor31b@test.org");
        MainAddEditNote editor = open(null);
        // The own-ad container and both banner views must end up gone.
        assertEquals(View.GONE, editor.adContainer.getVisibility());
        assertEquals(View.GONE, editor.adView.getVisibility());
        assertEquals(View.GONE, editor.startAppBanner.getVisibility());
    }

    // An own ad shown to one country, in the default language
    private static void ownAd(String title, String country, int priority, boolean fixed) {
        // The ad is stored under the default locale's language with its title as the document key,
        // an empty link and a one-entry country list.
        FirebaseFirestore.b().a("admin").n("ads").a(Locale.getDefault().getLanguage()).n("manyAds").a("allAds").n(title)
                .e(new Ads(title, new ArrayList<>(Arrays.asList("Try it")), "", new ArrayList<>(),
                        new ArrayList<>(Arrays.asList(country)), true, priority, fixed));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void config(String key, Object value) {
        Map<String, Object> values = new HashMap<>();
        values.put(key, value);
        c.c.e.i0.f_2.d().setDefaultsAsync(values);
    }

    private static String signIn(String email) {
        // Every test passes a new address, so each one's notes live under a separate account.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret1");
        return FirebaseAuth.getInstance().f.Q();
    }

    private static MainAddEditNote open(Object from) {
        // Takes an Intent to reuse, a Notes to open by its noteId extra, or anything else for a
        // new note.
        Intent intent = from instanceof Intent ? (Intent) from
                : new Intent(RuntimeEnvironment.getApplication(), MainAddEditNote.class);
        if (from instanceof Notes) intent.putExtra("noteId", ((Notes) from).getNoteId().toString());
        MainAddEditNote editor = Robolectric.buildActivity(MainAddEditNote.class, intent).setup().get();
        // Idling after setup lets work posted while the editor was created finish before the test
        // reads it.
        idle();
        return editor;
    }

    private static void saveNew(String title, String text) {
        MainAddEditNote editor = open(null);
        editor.titleEdit.setText(title);
        editor.descriptionEdit.setText(text);
        editor.onBackPressed();
    }

    private static void menu(MainAddEditNote editor, int id) {
        // Performs the item as if it were chosen from the toolbar menu, then idles so any dialog
        // or save it started has run.
        editor.toolbar.getMenu().performIdentifierAction(id, 0);
        idle();
    }

    private static void addTag(MainAddEditNote editor, String tag) {
        menu(editor, R.id.tags);
        // Each tag goes through a freshly opened tags dialog, taken as the latest dialog shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextInputLayout) dialog.findViewById(R.id.tagInput)).getEditText().setText(tag);
        dialog.findViewById(R.id.tagSave).performClick();
    }

    private static void password(MainAddEditNote editor, String password) {
        menu(editor, R.id.encrypt_note);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextInputLayout) dialog.findViewById(R.id.notePassword)).getEditText().setText(password);
        dialog.findViewById(R.id.passwordOk).performClick();
        idle();
    }

    private static void pickDay(int daysAhead) {
        Calendar day = Calendar.getInstance();
        // Calendar rolls the day across month ends, and the latest dialog must be the date picker.
        day.add(Calendar.DAY_OF_MONTH, daysAhead);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        date.getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static ChecklistItemView row(ChecklistView list, int index) {
        // Rows are read from the draggable layout by position, so the indexes follow the on-screen
        // order.
        return (ChecklistItemView) list.dragLinearLayout.getChildAt(index);
    }

    @SuppressWarnings("unchecked")
    private static List<Notes> notes(String uid) {
        // Reads the collection with the default source and idles before the task's result is used.
        f0<b0> task = (f0<b0>) (Object) FirebaseFirestore.b().a("users").n(uid).a("userNotes").c(c.c.e.y.f0.DEFAULT);
        idle();
        List<Notes> notes = new ArrayList<>();
        for (i_2 doc : task.result.k()) notes.add(doc.c(Notes.class));
        return notes;
    }

    private static View find(View view, String text) {
        // A depth-first search for the first TextView whose text equals the string exactly; it
        // returns null when there is none.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}

/*
 * Edits a note in one screen: onCreate wires the views, the toolbar actions and the alarm row, and
 * when a "noteId" extra is present loads that document into currentNote, after which showNote
 * fills the views from it. Toolbar items, dialogs and pickers change fields such as tags,
 * alarmDate and isEncrypted, while note loading, encryption, decryption and file import each go
 * through a small task class that hands a runnable to runOnUiThread. save, reached from the Save
 * item and from Back, rebuilds a Notes object from the views and the loaded note, hands it to the
 * document and passes the alarm to AlarmScheduler. initAds, run at the end of onCreate, chooses
 * between the app's own ads and the ad SDKs by remote settings.
 */
package com.rennero.professionalnotes.addedit;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import app.alarm.AlarmScheduler;
import app.main.handlers.AppHelper;
import app.model.ChecklistItem;
import app.notes.edit.task.*;

import b.b.c.l;
import c.c.b.c.m.k;
import c.c.e.i0.f_2;
import c.c.e.n;
import c.c.e.y.h_2;
import c.c.e.y.z;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.rennero.professionalnotes.R;
import com.rennero.professionalnotes.checklist.views.ChecklistView;
import com.rennero.professionalnotes.lists.Notes;
import com.startapp.sdk.ads.banner.Banner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

// Writes a new note or edits the one named by the "noteId" extra: text, checklist, tags, alarm, encryption
public class MainAddEditNote extends l {
    /**
     * Request code for the document picker; onActivityResult ignores results with any other code.
     */
    public static final int PICK_TEXT_FILE = 2;

    public EditText titleEdit, descriptionEdit;
    public Toolbar toolbar;
    public ChecklistView checklistView;
    /**
     * 0 shows the text editor and 1 the checklist, as selectTab maps them.
     */
    public int selectedTab;
    public ChipGroup tagChipGroup;
    /**
     * The note's tags in chip order; addTag keeps out duplicates and save stores the list as it
     * is.
     */
    public ArrayList<String> tags = new ArrayList<>();

    public Object alarm;
    /**
     * 0 means no alarm number yet; save allocates one when an alarm is kept and resets it to 0
     * when the alarm is dropped.
     */
    public int alarmId;
    public Date alarmDate;
    public int alarmHour, alarmMinute;
    public LinearLayout alarmLayout;
    public TextView alarmDateText, alarmTimeText;
    public n alarmTimestamp;

    public boolean isEncrypted;
    /**
     * Set only on the encrypt path; decrypting uses the typed password directly.
     */
    public String password = "";
    /**
     * Null for a new note and until the loaded document arrives; save uses it to tell a new note
     * from an existing one.
     */
    public Notes currentNote;

    public AdView adView;
    public Banner startAppBanner;
    public FrameLayout adContainer;
    public f_2 remoteConfig;
    public AdHostView fullScreenCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_edit_note);
        titleEdit = findViewById(R.id.titleEdit);
        descriptionEdit = findViewById(R.id.descriptionEdit);
        checklistView = findViewById(R.id.checklistView);
        tagChipGroup = findViewById(R.id.tagChipGroup);
        alarmLayout = findViewById(R.id.alarmLayout);
        alarmDateText = findViewById(R.id.alarmDateText);
        alarmTimeText = findViewById(R.id.alarmTimeText);
        alarmDateText.setOnClickListener(v -> pickDate(false));
        findViewById(R.id.alarmRemove).setOnClickListener(v -> new AlertDialog.Builder(this)
                .setMessage(R.string.editor_remove_alarm)
                .setPositiveButton(R.string.editor_remove, new AlarmRemoveClickListener(this))
                .setNegativeButton(R.string.Cancel, new NoOpDialogListener(this)).show());
        ((h.b.a.a.b_2) findViewById(R.id.tabBar)).setOnTabSelectListener(new TabSelectListener(this));

        toolbar = findViewById(R.id.editToolbar);
        toolbar.inflateMenu(R.menu.add_edit_note);
        toolbar.setOnMenuItemClickListener(item -> {
            int id = item.getItemId();
            if (id == R.id.save) save();
            else if (id == R.id.alarm) pickDate(true);
            else if (id == R.id.tags) showTagDialog();
            else if (id == R.id.encrypt_note) showPasswordDialog();
            else if (id == R.id.noteFromTextFile) startActivityForResult(new Intent(Intent.ACTION_OPEN_DOCUMENT)
                    .addCategory(Intent.CATEGORY_OPENABLE).setType("text/plain"), PICK_TEXT_FILE);
            return true;
        });

        // Without the extra the screen starts empty and save creates a new document.
        String noteId = getIntent().getStringExtra("noteId");
        if (noteId != null) {
            // The snapshot arrives later; when it yields no note, currentNote stays null and the
            // views stay empty.
            notes().n(noteId).c().g(k.a, snapshot -> {
                currentNote = snapshot.c(Notes.class);
                if (currentNote != null) showNote();
            });
        }
        initAds();
    }

    public CollectionReference notes() {
        return FirebaseFirestore.b().a("users").n(FirebaseAuth.getInstance().f.Q()).a("userNotes");
    }

    public void selectTab(int tab) {
        // Only one editor is visible at a time; a tab other than 0 or 1 hides both.
        descriptionEdit.setVisibility(tab == 0 ? View.VISIBLE : View.GONE);
        checklistView.setVisibility(tab == 1 ? View.VISIBLE : View.GONE);
    }

    public void showNote() {
        // LoadNoteTask only hands RefreshTitleRunnable to the UI thread; the checklist, tags,
        // alarm and encryption state are filled in here.
        new LoadNoteTask(this).execute();
        Notes note = currentNote;
        if (note.getTodoList() != null) checklistView.setChecklistData(note.getTodoList());
        if (note.getTagId() != null) {
            for (String tag : note.getTagId()) {
                tags.add(tag);
                Chip chip = addChip(tag);
                // Stored tags are added straight to the list, without addTag's duplicate check.
                chip.setOnCloseIconClickListener(new TagChipCloseListener(this, chip));
            }
        }
        alarmId = note.getAlarmIdNum();
        // save writes an empty string in the alarm slot when there is none, so only a real
        // timestamp enters here and shows the alarm row; the toolbar's alarm item is hidden while
        // an alarm exists.
        if (note.getAlarmId() instanceof n) {
            alarm = note.getAlarmId();
            alarmTimestamp = (n) alarm;
            alarmDate = alarmTimestamp.b();
            // Hour and minute are taken in the device's time zone from the stored date.
            alarmHour = alarmDate.getHours();
            alarmMinute = alarmDate.getMinutes();
            alarmDateText.setText(c.c.e.b0.f0.h_2.G(alarmDate));
            alarmTimeText.setText(c.c.e.b0.f0.h_2.H(alarmDate));
            alarmLayout.setVisibility(View.VISIBLE);
            toolbar.getMenu().findItem(R.id.alarm).setVisible(false);
        }
        // An encrypted note is read-only: text and checklist can't be edited, the encrypt item
        // reads Decrypt, and import from a file is hidden.
        isEncrypted = flag(note.getIsEncrypt());
        if (isEncrypted) {
            descriptionEdit.setEnabled(false);
            checklistView.setEditable(false);
            toolbar.getMenu().findItem(R.id.encrypt_note).setTitle(R.string.decrypt);
            toolbar.getMenu().findItem(R.id.noteFromTextFile).setVisible(false);
        }
        // A note with checklist items and an empty description opens on the checklist tab; any
        // description text keeps the text tab.
        if (note.getTodoList() != null && !note.getTodoList().isEmpty()
                && note.getDescription().toString().isEmpty()) {
            selectedTab = 1;
            selectTab(1);
        }
    }

    public Chip addChip(String tag) {
        // The chip group is passed as parent only for layout params; addView attaches the chip,
        // and it is returned so the caller can set its close listener.
        Chip chip = (Chip) getLayoutInflater().inflate(AppHelper.getChipLayout(true), tagChipGroup, false);
        chip.setText(tag);
        tagChipGroup.addView(chip);
        return chip;
    }

    public static void addTag(MainAddEditNote activity, String tag) {
        // A tag already present is ignored, so this path never gives one tag two chips.
        if (activity.tags.contains(tag)) return;
        activity.tags.add(tag);
        Chip chip = activity.addChip(tag);
        chip.setOnCloseIconClickListener(new TagChipRemoveListener(activity, chip));
    }

    public void showTagDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_tag);
        TextInputLayout input = dialog.findViewById(R.id.tagInput);
        // The save listener gets the input and the dialog so it can read the tag and close the
        // dialog.
        dialog.findViewById(R.id.tagSave).setOnClickListener(new TagSaveClickListener(this, input, dialog));
        dialog.findViewById(R.id.tagCancel).setOnClickListener(new DialogDismissListener(this, dialog));
        dialog.show();
    }

    // Encrypts with the typed password, or decrypts an encrypted note with it
    public void showPasswordDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_note_password);
        final TextInputLayout input = dialog.findViewById(R.id.notePassword);
        dialog.findViewById(R.id.passwordCancel).setOnClickListener(new DialogDismissListener(this, dialog));
        dialog.findViewById(R.id.passwordOk).setOnClickListener(v -> {
            String typed = input.getEditText().getText().toString();
            // An empty entry shows an error and keeps the dialog open; spaces alone pass this
            // check.
            if (typed.isEmpty()) {
                input.setError(getString(R.string.not_null));
                return;
            }
            dialog.dismiss();
            // Only the description text is encrypted or decrypted; the title and checklist are
            // left as they are.
            String text = descriptionEdit.getText().toString();
            if (isEncrypted) {
                new DecryptTask(this, text, typed).execute();
            } else {
                password = typed;
                new EncryptTask(this, text, typed).execute();
            }
        });
        dialog.show();
    }

    // Shows the framework date picker and hands the chosen day's millis to TimePickCallback
    public void pickDate(boolean newAlarm) {
        Calendar initial = Calendar.getInstance();
        // The picker opens on the alarm's current day when one is set, otherwise on today.
        if (alarmDate != null) initial.setTime(alarmDate);
        new DatePickerDialog(this, (view, year, month, day) -> {
            Calendar picked = Calendar.getInstance();
            // clear() zeroes every field, so the millis are local midnight of the chosen day;
            // month is the picker's zero-based value, e.g. 0 for January.
            picked.clear();
            picked.set(year, month, day);
            // newAlarm is true from the toolbar's alarm item and false when the shown alarm date
            // is tapped.
            new TimePickCallback(this, newAlarm).a(picked.getTimeInMillis());
        }, initial.get(Calendar.YEAR), initial.get(Calendar.MONTH), initial.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request, a cancelled pick or a result without a URI returns here with no
        // change.
        if (requestCode != PICK_TEXT_FILE || resultCode != RESULT_OK || data == null || data.getData() == null) return;
        // The picked content is copied to a fixed cache file, replacing the last import, so
        // ReadTextFileTask can work from a file path.
        File copy = new File(getCacheDir(), "note_import.txt");
        try (InputStream in = getContentResolver().openInputStream(data.getData());
             OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            // Copies in 8192-byte chunks until read returns -1 at the end of the stream.
            for (int read; (read = in.read(buffer)) > 0; ) out.write(buffer, 0, read);
        } catch (Exception e) {
            // Any failure while opening or copying shows the exception message and stops before
            // the import; a null message shows as "null".
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_LONG).show();
            return;
        }
        new ReadTextFileTask(this, copy.getPath()).execute();
    }

    @Override
    public void onBackPressed() {
        // Back saves instead of calling super; save closes the screen itself on each of its paths.
        save();
    }

    public static boolean flag(Object value) {
        // Reads a flag stored as Boolean or String: "true" in any case is true; null, "" and any
        // other text are false.
        return Boolean.parseBoolean(String.valueOf(value));
    }

    // Writes users/{uid}/userNotes/{noteId} and sets or cancels the note's alarm
    public void save() {
        String title = titleEdit.getText().toString();
        String text = descriptionEdit.getText().toString();
        ArrayList<ChecklistItem> todo = checklistView.getChecklistData();
        Notes old = currentNote;
        // The alarm counts only while its row is visible and a timestamp exists; a hidden row
        // drops the alarm on save.
        boolean hasAlarm = alarmLayout.getVisibility() == View.VISIBLE && alarmTimestamp != null;
        // Nothing is written when the note is new and title, text, checklist, tags and alarm are
        // all empty, or when an id was passed but its note has not loaded yet; both cases just
        // close the screen.
        if (old == null && (getIntent().hasExtra("noteId") || title.trim().isEmpty()
                && text.trim().isEmpty() && todo.isEmpty() && tags.isEmpty() && !hasAlarm)) {
            finish();
            return;
        }
        // An existing note keeps its document id; a new note gets a fresh document reference whose
        // id is used below.
        h_2 doc = old == null ? notes().document() : notes().n(old.getNoteId().toString());
        // A new alarm takes the number after the highest one seen, e.g. 5 becomes 6, and the
        // shared counter advances so the next note gets 7.
        if (hasAlarm && alarmId == 0) alarmId = ++AppHelper.maxAlarmIdNum;
        // A removed alarm is cancelled under its old number before the number is cleared to 0.
        if (!hasAlarm && alarmId != 0) {
            AlarmScheduler.cancelAlarm(this, alarmId);
            alarmId = 0;
        }
        n now = new n(new Date());
        // A new note's color is the text of a packed int: Color.rgb(255, 248, 225) is 0xFFFFF8E1,
        // stored as "-1823", which Integer.parseInt reads back below.
        Object color = old == null ? String.valueOf(Color.rgb(255, 248, 225)) : old.getColor();
        // Flags, lock password, color and creation date carry over from the loaded note; a new
        // note starts unpinned, unlocked, unarchived and not favorite, in the current virtual
        // mode. The alarm slot holds the timestamp or an empty string, which showNote skips.
        currentNote = new Notes(doc.getId(), title, text, old == null ? now : old.getCreateDate(), now, todo, color,
                old != null && flag(old.getIsArchive()), old != null && flag(old.getIsFavorite()),
                old != null && flag(old.getIsLocked()), old == null ? "" : String.valueOf(old.getLockPass()),
                isEncrypted, "", old == null ? AppHelper.isVirtual : flag(old.getIsVirtual()),
                old != null && flag(old.getIsFixed()), tags, hasAlarm ? alarmTimestamp : "", alarmId);
        doc.e(currentNote);
        if (hasAlarm) {
            // Scheduled only after doc.e, with the color parsed back to an int and the document id
            // passed along.
            AlarmScheduler.scheduleAlarm(this, alarmDate, alarmId, title, text, Integer.parseInt(color.toString()), doc.getId());
        }
        finish();
    }

    public static String encryptText(MainAddEditNote host, String text, String password) throws Exception {
        // A fresh random salt and IV per call, so encrypting the same text twice gives different
        // output.
        byte[] salt = new byte[16], iv = new byte[12];
        SecureRandom random = new SecureRandom();
        random.nextBytes(salt);
        random.nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // 128 is the GCM tag length in bits; doFinal appends the 16-byte tag to the ciphertext.
        cipher.init(Cipher.ENCRYPT_MODE, key(password, salt), new GCMParameterSpec(128, iv));
        byte[] body = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
        // Layout: salt (16) + IV (12) + ciphertext with tag. Example: the 2-byte text "hi" gives
        // an 18-byte body, 46 bytes in all, which is 64 Base64 characters.
        return Base64.encodeToString(ByteBuffer.allocate(28 + body.length).put(salt).put(iv).put(body).array(), Base64.NO_WRAP);
    }

    // Throws when the password is wrong (the GCM tag does not match) or the text is not ours
    public static String decryptText(MainAddEditNote host, String text, String password) throws Exception {
        byte[] all = Base64.decode(text, Base64.NO_WRAP);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // The salt is the first 16 bytes and the IV the 12 after it, as encryptText wrote them;
        // everything from byte 28 on is ciphertext plus tag.
        cipher.init(Cipher.DECRYPT_MODE, key(password, Arrays.copyOf(all, 16)), new GCMParameterSpec(128, all, 16, 12));
        return new String(cipher.doFinal(all, 28, all.length - 28), StandardCharsets.UTF_8);
    }

    public static SecretKeySpec key(String password, byte[] salt) throws Exception {
        // PBKDF2 with 10000 rounds yields 256 bits, an AES-256 key; the same password and salt
        // always give the same key, which is why the salt is stored with the text.
        PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 10000, 256);
        return new SecretKeySpec(SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded(), "AES");
    }

    // Own ads from Firestore when show_my_ads is on, else the banner, the interstitial and the SDK start
    public void initAds() {
        remoteConfig = f_2.d();
        adContainer = findViewById(R.id.adsContent);
        adView = findViewById(R.id.adView);
        startAppBanner = findViewById(R.id.startAppBanner);
        // When show_my_ads is off, the SDK banner and interstitial load instead of the own ads.
        if (remoteConfig.c("show_my_ads")) {
            // Only ads with showAds true from the collection under the device language, lowest
            // priority value first.
            z query = FirebaseFirestore.b().a("admin").n("ads").a(AppHelper.getLanguageCode())
                    .n("manyAds").a("allAds").j("showAds", true).d("priority", z.a_2.ASCENDING);
            if (remoteConfig.c("show_fixed_ad")) {
                query = query.j("fixed", true);
            }
            if (remoteConfig.c("show_country")) {
                // Compares with the country name as shown in the default locale, lowercased, e.g.
                // "germany" for an English locale in Germany.
                query = query.i("country", Locale.getDefault().getDisplayCountry().toLowerCase());
            }
            // Success and failure go to separate listeners; AdFailureListener receives the
            // failure.
            c.c.b.c.m.f0<c.c.e.y.b0> task = query.c(c.c.e.y.f0.DEFAULT);
            task.g(k.a, new AdConfigListener(this));
            task.e(k.a, new AdFailureListener(this));
        } else {
            // The own-ads container is cleared and hidden before the SDK ads load.
            hideAds();
            b.x.m.p(this, new NoOpAdListener(this));
            loadFallbackAd();
            AdCallbackHolder callback = new AdCallbackHolder(this);
            // fullScreenCallback wraps the same callback object that InterstitialAd.load receives
            // below.
            fullScreenCallback = new AdHostView(callback);
            InterstitialAd.load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID",
                    new c.c.b.c.a.e_2(new c.c.b.c.a.e_2.a_2()), callback);
        }
    }

    public void loadFallbackAd() {
        // The listener is set before loading so the load's result reaches BannerAdListener.
        adView.setAdListener(new BannerAdListener(this));
        adView.b(new c.c.b.c.a.e_2(new c.c.b.c.a.e_2.a_2()));
    }

    public void hideAds() {
        adContainer.removeAllViews();
        adContainer.setVisibility(View.GONE);
    }

    public static void onBannerFailed(MainAddEditNote activity) {
        // Hides both banners; a static helper that takes the screen as its argument.
        activity.adView.setVisibility(View.GONE);
        activity.startAppBanner.setVisibility(View.GONE);
    }

    public static class LoadNoteTask {
        public final MainAddEditNote host;

        public LoadNoteTask(MainAddEditNote host) {
            this.host = host;
        }

        public void execute() {
            // runOnUiThread runs the runnable at once when called on the UI thread and posts it
            // otherwise, so the work always happens on the UI thread.
            host.runOnUiThread(new RefreshTitleRunnable(this));
        }
    }

    public static class EncryptTask {
        public final MainAddEditNote host;
        public final String text, password;

        public EncryptTask(MainAddEditNote host, String text, String password) {
            this.host = host;
            this.text = text;
            this.password = password;
        }

        public void execute() {
            // The text and password reach EncryptNoteRunnable through this object's fields.
            host.runOnUiThread(new EncryptNoteRunnable(this));
        }
    }

    public static class DecryptTask {
        public final MainAddEditNote host;
        public final String text, password;

        public DecryptTask(MainAddEditNote host, String text, String password) {
            this.host = host;
            this.text = text;
            this.password = password;
        }

        public void execute() {
            // The text and typed password reach DecryptNoteRunnable through this object's fields.
            host.runOnUiThread(new DecryptNoteRunnable(this));
        }
    }

    public static class ReadTextFileTask {
        public final MainAddEditNote host;
        public final String path;

        public ReadTextFileTask(MainAddEditNote host, String path) {
            this.host = host;
            this.path = path;
        }

        public void execute() {
            // path is the cache copy made in onActivityResult.
            host.runOnUiThread(new ReadTextFileRunnable(this));
        }
    }
}

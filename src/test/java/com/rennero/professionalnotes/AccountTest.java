/*
 * Robolectric tests drive the account screens the way a user would. Each flow starts at
 * SplashScreen and goes on to LoginActivity, the personal page and ChangePassword: the tests type
 * into fields, click buttons, then idle the main looper so callbacks have run before anything is
 * asserted. The helpers build on one another: login() feeds submit(), submit() feeds signUp(), and
 * personalPage() feeds change(). They report where a flow went as the class name of the next
 * started activity, with null meaning nothing started. Stored profiles are read back through
 * profile(), and signedOut() runs around every test so each one starts from the same auth state.
 */
package com.rennero.professionalnotes;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.main.handlers.AppHelper;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.rennero.professionalnotes.lists.Users;
import com.rennero.professionalnotes.ui.SplashScreen;
import com.rennero.professionalnotes.user.ChangePassword;
import com.rennero.professionalnotes.user.LoginActivity;
import com.rennero.professionalnotes.user.PasswordFingerActivity;
import com.rennero.professionalnotes.user.UserActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * The Robolectric application, used here only to resolve strings and reach system services.
     */
    final Context ctx = RuntimeEnvironment.getApplication();

    @Before
    @After
    public void signedOut() {
        FirebaseAuth.getInstance().e();
    }

    static void idle() {
        // Runs every task queued on the main looper. The helpers call it after each click so that
        // posted callbacks have finished before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static EditText field(View root, int id) {
        return ((TextInputLayout) root.findViewById(id)).getEditText();
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /**
     * Robolectric hands each started intent out once, so a second call sees only later starts.
     * Null means the action started nothing, and the tests read that as refused.
     */
    static String next(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    String s(int id) {
        return ctx.getString(id);
    }

    // The signed-out start: SplashScreen opens LoginActivity after 1 s
    static LoginActivity login() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // One second of virtual time lets the splash's delayed start fire. The assert checks that,
        // with nobody signed in, the splash routes to LoginActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent i = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), i.getComponent().getClassName());
        // LoginActivity is built from the intent the splash actually sent, so it receives whatever
        // the routing put there.
        return Robolectric.buildActivity(LoginActivity.class, i).setup().get();
    }

    /**
     * Fills both fields, clicks the given button (signIn or signUp) and returns the next started
     * class name, or null if nothing started.
     */
    static String submit(LoginActivity a, String email, String pw, int button) {
        field(root(a), R.id.email).setText(email);
        field(root(a), R.id.password).setText(pw);
        a.findViewById(button).performClick();
        idle();
        return next(a);
    }

    static String signUp(String email) {
        // Every account made here has the password "secret1", which later steps type to sign in or
        // to confirm changes.
        assertEquals(MainActivity.class.getName(), submit(login(), email, "secret1", R.id.signUp));
        return FirebaseAuth.getInstance().f.Q();
    }

    String google(String email) {
        // Registers a "com.google" account with the shadow AccountManager before the click. The
        // googleSignIn test shows that the click fails when no such account exists.
        shadowOf(AccountManager.get(ctx)).addAccount(new Account(email, "com.google"));
        LoginActivity a = login();
        a.findViewById(R.id.googleSignIn).performClick();
        idle();
        assertEquals(MainActivity.class.getName(), next(a));
        return FirebaseAuth.getInstance().f.Q();
    }

    /**
     * Reads the userInfo document along the same segments signUp builds and maps it to Users.
     */
    static Users profile(String uid) {
        return FirebaseFirestore.b().a("users").n(uid).a("userData").n("userInfo").c().result.c(Users.class);
    }

    // The personal page from the main screen's drawer
    static UserActivity personalPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The loginOut drawer item starts UserActivity, and the test builds that page from the
        // captured intent.
        main.findViewById(R.id.loginOut).performClick();
        Intent i = shadowOf(main).getNextStartedActivity();
        UserActivity u = Robolectric.buildActivity(UserActivity.class, i).setup().get();
        // Idling after setup lets work the page posted during creation finish before the tests
        // read its views.
        idle();
        return u;
    }

    // Opens ChangePassword from the personal page item
    static ChangePassword change(int item) {
        // Each call builds a fresh MainActivity and personal page, so no ChangePassword screen
        // shares state with an earlier one.
        UserActivity u = personalPage();
        u.findViewById(item).performClick();
        Intent i = shadowOf(u).getNextStartedActivity();
        return Robolectric.buildActivity(ChangePassword.class, i).setup().get();
    }

    static void save(ChangePassword c, int button) {
        c.findViewById(button).performClick();
        idle();
    }

    @Test
    public void signUpThenSignIn() {
        String uid = signUp("ann@x.com");
        Users p = profile(uid);
        assertEquals("ann@x.com", p.getEmail());
        assertFalse(p.isFromGoogle());
        assertFalse(p.isDeleted());
        // After signing out, the same email and password must bring back the same account,
        // compared by the key captured at sign-up.
        FirebaseAuth.getInstance().e();
        assertEquals(MainActivity.class.getName(), submit(login(), "ann@x.com", "secret1", R.id.signIn));
        assertEquals(uid, FirebaseAuth.getInstance().f.Q());
    }

    @Test
    public void loginRefusesBadInput() {
        signUp("bob@x.com");
        FirebaseAuth.getInstance().e();
        LoginActivity a = login();
        // With both fields empty, checkFields stops at the email, so only the email field shows
        // not_null.
        assertNull(submit(a, "", "", R.id.signIn));
        assertEquals(s(R.string.not_null), field(root(a), R.id.email).getError().toString());
        // A password of one space trims to empty, so even signUp is refused before any request is
        // made.
        assertNull(submit(a, "bob@x.com", " ", R.id.signUp));
        assertEquals(s(R.string.not_null), field(root(a), R.id.password).getError().toString());
        // "bob.x.com" is not empty but has no "@", so the format check rejects it.
        assertNull(submit(a, "bob.x.com", "secret1", R.id.signIn));
        assertEquals(s(R.string.invalid_email), field(root(a), R.id.email).getError().toString());
        // A well-formed but wrong password does reach Firebase. It fails with the generic toast
        // and leaves nobody signed in.
        assertNull(submit(a, "bob@x.com", "wrong", R.id.signIn));
        assertEquals(s(R.string.AuthenticationFailed), ShadowToast.getTextOfLatestToast());
        assertNull(FirebaseAuth.getInstance().f);
        // With no active network, the connectivity check refuses even the correct credentials.
        shadowOf((ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertNull(submit(a, "bob@x.com", "secret1", R.id.signIn));
        assertEquals(s(R.string.checkConnection), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void googleSignIn() {
        LoginActivity a = login();
        // No Google account is registered yet, so this first click ends in AuthenticationFailed.
        // The later google() call adds one.
        a.findViewById(R.id.googleSignIn).performClick();
        idle();
        assertEquals(s(R.string.AuthenticationFailed), ShadowToast.getTextOfLatestToast());
        Users p = profile(google("gina@gmail.com"));
        // A Google sign-up is marked as from Google in its profile and carries a token.
        assertTrue(p.isFromGoogle());
        assertEquals("gina@gmail.com", p.getEmail());
        assertNotNull(p.getToken());
    }

    @Test
    public void personalPageShowsChangeItemsForEmailAccountsOnly() {
        signUp("paul@x.com");
        UserActivity u = personalPage();
        assertEquals("paul@x.com", field(root(u), R.id.email).getText().toString());
        // An email account shows as not verified and gets both the change-password and
        // change-email items.
        assertEquals(s(R.string.userNotVerified), ((TextView) u.findViewById(R.id.userVerified)).getText().toString());
        assertEquals(View.VISIBLE, u.findViewById(R.id.changePass).getVisibility());
        assertEquals(View.VISIBLE, u.findViewById(R.id.changeEmail).getVisibility());
        FirebaseAuth.getInstance().e();
        google("gabe@gmail.com");
        u = personalPage();
        assertEquals("gabe@gmail.com", field(root(u), R.id.email).getText().toString());
        // A Google account shows as verified, has no change-name item and still offers delete.
        assertEquals(s(R.string.userVerified), ((TextView) u.findViewById(R.id.userVerified)).getText().toString());
        assertEquals(View.GONE, u.findViewById(R.id.changeName).getVisibility());
        assertEquals(View.VISIBLE, u.findViewById(R.id.deleteAcc).getVisibility());
    }

    @Test
    public void changeName() {
        String uid = signUp("nora@x.com");
        ChangePassword c = change(R.id.changeName);
        field(root(c), R.id.add_name).setText("Nora");
        // A wrong confirming password fails with the generic toast. After that, an empty name is
        // caught on its own field with not_null.
        field(root(c), R.id.PassConfirmName).setText("wrong");
        save(c, R.id.saveName);
        assertEquals(s(R.string.AuthenticationFailed), ShadowToast.getTextOfLatestToast());
        field(root(c), R.id.add_name).setText("");
        save(c, R.id.saveName);
        assertEquals(s(R.string.not_null), field(root(c), R.id.add_name).getError().toString());
        field(root(c), R.id.add_name).setText("Nora");
        field(root(c), R.id.PassConfirmName).setText("secret1");
        save(c, R.id.saveName);
        assertEquals(s(R.string.SuccessfullyModified), ShadowToast.getTextOfLatestToast());
        assertEquals("Nora", profile(uid).getName());
        // The new name must show up both in the stored profile and on a newly opened personal
        // page.
        assertEquals("Nora", ((TextView) personalPage().findViewById(R.id.userName)).getText().toString());
    }

    @Test
    public void changePassword() {
        signUp("pete@x.com");
        ChangePassword c = change(R.id.changePass);
        field(root(c), R.id.oldPass).setText("secret1");
        field(root(c), R.id.newPass).setText("secret2");
        // A confirmation that differs from the new password is refused on the confirm field with
        // passmaches.
        field(root(c), R.id.newPassConfirm).setText("secret3");
        save(c, R.id.savePass);
        assertEquals(s(R.string.passmaches), field(root(c), R.id.newPassConfirm).getError().toString());
        field(root(c), R.id.newPassConfirm).setText("secret2");
        field(root(c), R.id.oldPass).setText("wrong");
        save(c, R.id.savePass);
        assertEquals(s(R.string.AuthenticationFailed), ShadowToast.getTextOfLatestToast());
        field(root(c), R.id.oldPass).setText("secret1");
        save(c, R.id.savePass);
        assertEquals(s(R.string.SuccessfullyModified), ShadowToast.getTextOfLatestToast());
        FirebaseAuth.getInstance().e();
        // After the change, the old password no longer signs in and the new one does.
        assertNull(submit(login(), "pete@x.com", "secret1", R.id.signIn));
        assertEquals(MainActivity.class.getName(), submit(login(), "pete@x.com", "secret2", R.id.signIn));
    }

    @Test
    public void changeEmail() {
        String uid = signUp("emma@x.com");
        ChangePassword c = change(R.id.changeEmail);
        field(root(c), R.id.add_email).setText("emma.y.com");
        field(root(c), R.id.PassConfirm).setText("secret1");
        save(c, R.id.saveEmail);
        // A malformed address is refused on the new-email field with invalid_email.
        assertEquals(s(R.string.invalid_email), field(root(c), R.id.add_email).getError().toString());
        field(root(c), R.id.add_email).setText("emma@y.com");
        save(c, R.id.saveEmail);
        assertEquals(s(R.string.SuccessfullyModified), ShadowToast.getTextOfLatestToast());
        assertEquals("emma@y.com", profile(uid).getEmail());
        // The new address must reach both the stored profile and the auth side.
        assertEquals("emma@y.com", FirebaseAuth.getInstance().f.M());
    }

    /**
     * The dialog that the deleteAcc click opens is taken to be the latest dialog shown.
     */
    static Dialog deleteDialog(UserActivity u) {
        u.findViewById(R.id.deleteAcc).performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void deleteAccount() {
        String uid = signUp("dan@x.com");
        UserActivity u = personalPage();
        Dialog d = deleteDialog(u);
        View dr = d.getWindow().getDecorView();
        // Sending with an empty password is refused on the field with not_null, without waiting on
        // the looper.
        d.findViewById(R.id.feedback_send).performClick();
        assertEquals(s(R.string.not_null), field(dr, R.id.add_password).getError().toString());
        field(dr, R.id.add_password).setText("wrong");
        d.findViewById(R.id.feedback_send).performClick();
        idle();
        // A wrong password shows passmaches, starts nothing and leaves the profile's deleted flag
        // false.
        assertEquals(s(R.string.passmaches), field(dr, R.id.add_password).getError().toString());
        assertNull(next(u));
        assertFalse(profile(uid).isDeleted());
        field(dr, R.id.add_password).setText("secret1");
        d.findViewById(R.id.feedback_send).performClick();
        idle();
        // Only the correct password deletes the account. The profile stays readable but is flagged
        // deleted, the session ends, and the old credentials no longer sign in.
        assertEquals(LoginActivity.class.getName(), next(u));
        assertTrue(profile(uid).isDeleted());
        assertNull(FirebaseAuth.getInstance().f);
        assertNull(submit(login(), "dan@x.com", "secret1", R.id.signIn));
    }

    @Test
    public void deleteGoogleAccountNeedsNoPassword() {
        String uid = google("gus@gmail.com");
        UserActivity u = personalPage();
        Dialog d = deleteDialog(u);
        // A Google account gets no password field in the delete dialog, and sending deletes at
        // once.
        assertEquals(View.GONE, d.findViewById(R.id.add_password).getVisibility());
        d.findViewById(R.id.feedback_send).performClick();
        idle();
        assertEquals(LoginActivity.class.getName(), next(u));
        assertTrue(profile(uid).isDeleted());
    }

    @Test
    public void signInAfterAVirtualSessionStartsInTheNormalMode() {
        signUp("vera@x.com");
        // With the virtual-password switch on and "55" set, typing "55" into
        // PasswordFingerActivity turns on the virtual mode, as the assert confirms.
        PreferenceManager.getDefaultSharedPreferences(ctx).edit().putBoolean("appVirtualPasswordSwitch", true)
                .putString("appVirtualPassword", "55").commit();
        PasswordFingerActivity lock = Robolectric.buildActivity(PasswordFingerActivity.class).setup().get();
        lock.passwordField.setText("55");
        assertTrue(AppHelper.isVirtual);
        personalPage().findViewById(R.id.logOut).performClick();
        idle();
        // On the new sign-in, LoginActivity.onCreate finds openVirtualAlways unset, reads it as
        // false, and so resets isVirtual.
        assertEquals(MainActivity.class.getName(), submit(login(), "vera@x.com", "secret1", R.id.signIn));
        assertFalse(AppHelper.isVirtual);
    }

    @Test
    public void logOut() {
        signUp("lou@x.com");
        UserActivity u = personalPage();
        // Logging out must return to LoginActivity and leave no signed-in user.
        u.findViewById(R.id.logOut).performClick();
        idle();
        assertEquals(LoginActivity.class.getName(), next(u));
        assertNull(FirebaseAuth.getInstance().f);
        // Opened again with nobody signed in, the page offers no account items
        UserActivity again = Robolectric.buildActivity(UserActivity.class).setup().get();
        assertEquals(View.GONE, again.findViewById(R.id.deleteAcc).getVisibility());
    }
}

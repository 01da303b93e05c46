// Stands in for GoogleSignInClient: signs in the device's first "com.google" AccountManager account; fails without one.
package c.c.b.c.b.a.e;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;

import c.c.b.c.b.a.e.c.n;
import c.c.b.c.h.i.qg;
import c.c.b.c.m.i_2;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public class a_2 {
    public final Context context;

    public a_2(Activity activity, GoogleSignInOptions options) {
        context = activity;
    }

    public i_2<GoogleSignInAccount> signIn() {
        // Takes the first device account without the account picker or consent screen Google
        // sign-in shows.
        Account[] accounts = AccountManager.get(context).getAccountsByType("com.google");
        if (accounts.length == 0) return qg.task("There is no Google account on this device.", null);
        GoogleSignInAccount account = new GoogleSignInAccount(accounts[0].name);
        n storage = n.b(context);
        synchronized (storage) {
            storage.b = account;
        }
        return qg.task(null, account);
    }

    public i_2<Void> c() {
        n storage = n.b(context);
        synchronized (storage) {
            storage.b = null;
        }
        return qg.task(null, null);
    }
}

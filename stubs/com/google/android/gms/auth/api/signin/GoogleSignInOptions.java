// Stands in for Google sign-in options: the default options, the scopes and the fields the app copies.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import c.c.b.c.b.a.e.c.a_2;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoogleSignInOptions {
    public static Scope l = new Scope("email");
    public static Scope m = new Scope("openid");
    public static Scope n = new Scope("https://www.googleapis.com/auth/games_lite");
    public static Scope o = new Scope("https://www.googleapis.com/auth/games");
    public static GoogleSignInOptions p = new GoogleSignInOptions(3, new ArrayList<>(Arrays.asList(m, new Scope("profile"))),
            null, false, false, false, null, null, new HashMap<>(), null);

    public ArrayList<Scope> b;
    public Account c_4;
    public boolean e, f;
    public String g, h, j;
    public ArrayList<a_2> i;

    public GoogleSignInOptions(int version, ArrayList<Scope> scopes, Account account, boolean idTokenRequested,
                               boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken, String serverClientId,
                               String hostedDomain, Map<Integer, a_2> extensions, String logSessionId) {
        // The version and idTokenRequested arguments are dropped here, while Google's options keep
        // the ID-token flag.
        b = scopes;
        c_4 = account;
        e = serverAuthCodeRequested;
        f = forceCodeForRefreshToken;
        g = serverClientId;
        h = hostedDomain;
        i = new ArrayList<>(extensions.values());
        j = logSessionId;
    }

    /** The extensions keyed by their place in the list. */
    public static Map<Integer, a_2> M(List<a_2> extensions) {
        Map<Integer, a_2> map = new HashMap<>();
        if (extensions != null) for (int k = 0; k < extensions.size(); k++) map.put(k, extensions.get(k));
        return map;
    }
}

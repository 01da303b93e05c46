/*
 * Completes sign-in. On a successful task with a current user, it writes a new Users profile to
 * users/<Q()>/userData/userInfo and opens MainActivity in a new, cleared task. When p() is false
 * or the user is null, nothing happens.
 */
package app.user;

import android.content.Intent;

import c.c.b.c.b.a.e.c.n;
import c.c.b.c.m.d_2;
import c.c.b.c.m.i_2;
import c.c.e.q.e0.k0;
import c.c.e.q.p;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.rennero.professionalnotes.MainActivity;
import com.rennero.professionalnotes.lists.Users;
import com.rennero.professionalnotes.user.LoginActivity;

import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public class LoginResultListener implements d_2<Object>
{
	public final LoginActivity activity;
	public LoginResultListener(LoginActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void a(i_2<Object> task)
	{
		if (task.p())
		{
			p user = activity.auth.f;
			// Last Google account kept by the sign-in storage
			n signInStorage = n.b(activity.getApplicationContext());
			GoogleSignInAccount account;
			// The stored account field is read while holding the storage object's lock.
			synchronized (signInStorage)
			{
				account = signInStorage.b;
			}
			if (user != null)
			{
				activity.userInfoDocument = activity.firestore.a("users")
					.n(Objects.requireNonNull(user.Q())).a("userData")
					.n("userInfo");
				// Besides the user's fields and a new Date timestamp, the profile stores the
				// default locale's display country in lowercase, e.g. "united states" for en_US.
				activity.userData = new Users(user.L(),
											  user.M(), ((k0) user).b.g,
											  new c.c.e.n(new Date()),
											  true,
											  Locale.getDefault().getDisplayCountry().toLowerCase(),
											  false,
											  account.c_4);
				activity.userInfoDocument.e(activity.userData);
				Intent intent = new Intent(activity, MainActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				activity.startActivity(intent);
			}
		}
	}

}

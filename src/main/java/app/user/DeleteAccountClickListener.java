/*
 * Deletes the signed-in account from a dialog click after re-authenticating it. The click needs a
 * network connection, and non-Google accounts also need a typed password. The resulting credential
 * is passed to currentUser.S. Only when that task succeeds does it start the profile fetch,
 * handled by MarkUserDeletedListener and ToastErrorListener, and then the deletion request. A
 * successful deletion dismisses the dialog and opens LoginActivity in a new, cleared task.
 * Failures set the field error and toast the exception message.
 */
package app.user;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import c.c.b.c.h.i.qg;
import c.c.b.c.h.i.vg;
import c.c.b.c.h.i.vj;
import c.c.b.c.m.d_2;
import c.c.b.c.m.e_2;
import c.c.b.c.m.f0;
import c.c.b.c.m.f_2;
import c.c.b.c.m.i_2;
import c.c.b.c.m.k;
import c.c.b.d.a_2;
import c.c.e.q.c_2;
import c.c.e.q.p;
import c.c.e.q.r0;
import c.c.e.q.s;
import app.main.handlers.AppHelper;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.rennero.professionalnotes.R;
import com.rennero.professionalnotes.user.LoginActivity;
import com.rennero.professionalnotes.user.UserActivity;

import java.util.concurrent.Executor;

public class DeleteAccountClickListener implements View.OnClickListener
{
	public final TextInputLayout layout;
	public final UserActivity activity;
	public final Dialog dialog;
	public DeleteAccountClickListener(UserActivity activity, TextInputLayout layout, Dialog dialog)
	{
		this.activity = activity;
		this.layout = layout;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view)
	{
		if (AppHelper.isNetworkConnected(activity))
		{
			// Passes when the trimmed text is non-empty or the account came from Google. A Google
			// user with a blank field continues, while a password user who typed only spaces gets
			// the not_null error.
			if (!(layout.getEditText().getText().toString().trim().isEmpty() && !activity.fromGoogle))
			{
				// Google accounts re-authenticate with their token, others with the typed password
				c_2 credential;
				if (!activity.fromGoogle)
				{
					// The credential pairs M() of the current user with the trimmed password text.
					credential = a_2.J(activity.currentUser
										   .M(), layout.getEditText()
										   .getText().toString().trim());
				}
				else credential = new s(activity.userToken, null);

				Executor executor = k.a;

				f0<Void> reauthenticateTask = (f0) activity.currentUser.S(credential);
				reauthenticateTask.c(executor, new d_2<Void>(){
						@Override
						public void a(i_2<Void> task)
						{
							if (task.p())
							{
								// Only a re-authenticated user's profile is marked deleted. This
								// fetch and mark run independently of the deletion below, and their
								// outcome does not gate it.
								f0<c.c.e.y.i_2> userInfoTask = activity.firestore
									.a("users").n(activity.currentUser.Q())
									.a("userData")
									.n("userInfo").c();
								userInfoTask.g(executor, new MarkUserDeletedListener(activity));
								userInfoTask.e(executor, new ToastErrorListener(activity));

								// Delete the re-authenticated user
								p user = activity.currentUser;
								FirebaseAuth auth = FirebaseAuth.getInstance(user.X());
								qg authClient = auth.e;
								// The same r0 instance is handed to the request as both of its
								// callbacks.
								r0 userCallback = new r0(auth, user);
								vj request = new vg();
								request.c(user);
								request.f(userCallback);
								request.g(userCallback);
								f0 deleteTask = (f0) authClient.b(request);
								deleteTask.g(executor, new f_2(){
										@Override
										public void a(Object data)
										{
											FirebaseAuth.getInstance().e();
											activity.signInClient.c();
											dialog.dismiss();
											Intent intent = new Intent(activity, LoginActivity.class);
											// Clearing the task leaves no UserActivity behind, so
											// Back cannot return to the deleted account's screen.
											intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
											activity.startActivity(intent);
										}
									});
								deleteTask.e(executor, new e_2(){
										@Override
										public void e(Exception e)
										{
											// A failed deletion uses the same field error and
											// toast as a failed re-authentication.
											layout.setError(activity.getString(R.string.passmaches));
											Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
										}
									});
							}
							else
							{
								layout.setError(activity.getString(R.string.passmaches));
								Toast.makeText(activity, task.k().getMessage(), Toast.LENGTH_LONG).show();
							}
						}
					});
			}
			else layout.setError(activity.getString(R.string.not_null));
		}
		else Toast.makeText(activity, activity.getString(R.string.checkConnection), Toast.LENGTH_LONG).show();
	}


}

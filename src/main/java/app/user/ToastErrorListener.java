/*
 * Shows a failed task's exception message as a long toast in the given UserActivity;
 * DeleteAccountClickListener attaches it to the profile fetch.
 */
package app.user;

import android.widget.Toast;

import c.c.b.c.m.e_2;

import com.rennero.professionalnotes.user.UserActivity;

public class ToastErrorListener implements e_2
{
	public final UserActivity activity;
	public ToastErrorListener(UserActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void e(Exception exception)
	{
		Toast.makeText(activity, exception.getMessage(), Toast.LENGTH_LONG).show();
	}

}

package app.user;

import c.c.b.c.m.f_2;
import c.c.e.y.i_2;

import com.rennero.professionalnotes.user.UserActivity;

/**
 * Runs when the profile fetch succeeds and sets the Users property deleted to true. The activity
 * argument is not kept.
 */
public class MarkUserDeletedListener implements f_2
{
	public MarkUserDeletedListener(UserActivity activity)
	{
	}

	@Override
	public void a(Object snapshot)
	{
		((i_2) snapshot).b().f("deleted", true);
	}

}

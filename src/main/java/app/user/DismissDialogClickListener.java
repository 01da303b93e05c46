/*
 * Dismisses the given dialog on click; the activity argument is accepted but not kept.
 */
package app.user;

import android.app.Dialog;
import android.view.View;

import com.rennero.professionalnotes.user.UserActivity;

public class DismissDialogClickListener implements View.OnClickListener
{
	public final Dialog dialog;

	public DismissDialogClickListener(UserActivity activity, Dialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view)
	{
		dialog.dismiss();
	}


}

package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client2966092.LoginActivity;

/**
 * The guest's "log in": opens the login screen; the info screen closes, as it shows the login it
 * was opened with.
 */
final class GuestLoginListener implements DialogInterface.OnClickListener {
	private final LogoutClickListener listener;

	GuestLoginListener(LogoutClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		listener.view.activity.startActivity(new Intent(listener.view.activity, LoginActivity.class).putExtra("isExtends", true));
		listener.view.activity.finish();
	}
}

package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client2966092.RegActivity;

/**
 * The guest's "register": opens the registration screen; the info screen closes, as it shows the login it
 * was opened with.
 */
final class GuestRegisterListener implements DialogInterface.OnClickListener {
	private final LogoutClickListener listener;

	GuestRegisterListener(LogoutClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		listener.view.activity.startActivity(new Intent(listener.view.activity, RegActivity.class).putExtra("isExtends", true));
		listener.view.activity.finish();
	}
}

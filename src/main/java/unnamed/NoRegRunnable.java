package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import cn.ralrotra.client2966092.R;

/**
 * First start without a login and without auto-registration: offers to log in, to register, or to
 * have an account made for this device (which then shows its name and password).
 */
public final class NoRegRunnable implements Runnable {
	final StartUpRunnable startUp;

	public NoRegRunnable(StartUpRunnable startUp) {
		this.startUp = startUp;
	}

	@Override
	public final void run() {
		new AlertDialog.Builder(startUp.activity).setTitle(R.string.mobile_application_dialogtitle).setMessage(R.string.login_or_register).setCancelable(false)
				.setPositiveButton(R.string.login, new LoginDialogListener(this))
				.setNegativeButton(R.string.register, new RegDialogListener(this))
				.setNeutralButton(R.string.auto_register_title, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						new RegisterTask(startUp.activity).execute();
					}
				}).show();
	}
}

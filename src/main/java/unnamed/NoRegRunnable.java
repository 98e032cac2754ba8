package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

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
		new AlertDialog.Builder(startUp.activity).setTitle(0x7f070028).setMessage(0x7f0701ff).setCancelable(false)
				.setPositiveButton(0x7f07002c, new LoginDialogListener(this))
				.setNegativeButton(0x7f070053, new RegDialogListener(this))
				.setNeutralButton(0x7f070054, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						new RegisterTask(startUp.activity).execute();
					}
				}).show();
	}
}

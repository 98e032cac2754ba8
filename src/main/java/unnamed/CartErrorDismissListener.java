package unnamed;

import android.content.DialogInterface;

/**
 * Closes the dialog of a failed cart load.
 */
public final class CartErrorDismissListener implements DialogInterface.OnClickListener {

	public CartErrorDismissListener(CartLoadRunnable runnable) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}

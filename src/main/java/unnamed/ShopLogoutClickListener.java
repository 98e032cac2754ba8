/*
 * Shows a confirmation dialog on the adapter's activity when the logout row is tapped. Only the
 * positive button, labelled with the mobile_download string, acts, handing off to
 * LogoutDialogListener, which receives this listener. The cancel button has no listener and just
 * closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client2966092.R;

/**
 * The shop logout row: asks first; the confirm button logs out (LogoutDialogListener).
 */
final class ShopLogoutClickListener implements View.OnClickListener {
	final OptionListAdapter parent;

	ShopLogoutClickListener(OptionListAdapter parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(View view) {
		new AlertDialog.Builder(parent.activity).setIcon(R.drawable.icon).setTitle(R.string.mobile_application_dialogtitle)
				.setMessage(R.string.weshop_logout_confirm).setPositiveButton(R.string.mobile_download, new LogoutDialogListener(this))
				.setNegativeButton(R.string.button_cancel, null).show();
	}
}

/*
 * Shows a dialog with the account name stored in the "login" preferences, a button that hands on
 * to ManageAccountDialogListener, and a cancel button that only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import cn.ralrotra.client2966092.OptionListActivity;
import cn.ralrotra.client2966092.R;

/**
 * The account row: shows the current account; its button opens the account menu.
 */
final class AccountClickListener implements View.OnClickListener {
	final OptionListAdapter parent;

	AccountClickListener(OptionListAdapter parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(View view) {
		OptionListActivity activity = parent.activity;
		// When no username is stored, the empty default leaves the message as the label alone.
		String userName = activity.getSharedPreferences("login", Context.MODE_PRIVATE).getString("username", "");
		// The positive button's handler gets this listener, and through its parent field it can
		// reach the adapter.
		new AlertDialog.Builder(activity).setTitle(R.string.option_account).setMessage(activity.getString(R.string.current_account) + userName)
				.setPositiveButton(R.string.option_account, new ManageAccountDialogListener(this))
				.setNegativeButton(R.string.button_cancel, null).show();
	}
}

/*
 * Opens a bare action with screen code 211 through Navigator from the given activity, titled with
 * the new-address label; every other ActionItem field keeps its default.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2966092.BaseActivity;

/**
 * Opens the form of a new address (211) for result.
 */
public final class AddressNewClickListener implements View.OnClickListener {
	private final BaseActivity activity;

	public AddressNewClickListener(BaseActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		ActionItem item = new ActionItem();
		item.actionType = 211;
		item.title = activity.getString(cn.ralrotra.client2966092.R.string.address_new);
		Navigator.open(activity, item, null);
	}
}

/*
 * Builds a bare action with screen code 200005, titles it with the region label, and opens it
 * through Navigator from the given activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2966092.BaseActivity;
import cn.ralrotra.client2966092.R;

/**
 * Opens the city picker (200005) at its first level for result.
 */
public final class AddressCityClickListener implements View.OnClickListener {
	private final BaseActivity activity;

	public AddressCityClickListener(BaseActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		// Fields that are not set keep ActionItem's defaults, such as an empty parameter string.
		ActionItem item = new ActionItem();
		item.actionType = 200005;
		item.title = activity.getString(R.string.address_region);
		Navigator.open(activity, item, null);
	}
}

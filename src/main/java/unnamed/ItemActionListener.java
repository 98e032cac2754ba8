/*
 * Opens a result item on click. Action type 260 opens only when the network is available, from the
 * activity, passing "1" when the state hides the account and "0" otherwise; every other type, 250
 * included, opens from the adapter's context with no extras.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2966092.main;

final class ItemActionListener implements View.OnClickListener {
	private ResultAdapter adapter;
	private ActionItem item;

	ItemActionListener(ResultAdapter adapter, ActionItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		if (item.actionType != 250 && item.actionType != 260) {
			Navigator.open(adapter.context, item, null);
		} else if (item.actionType == 260) {
			if (DensityUtil.isNetworkAvailable(adapter.context)) {
				if (main.state(adapter.activity).hideAccount) {
					Navigator.open(adapter.activity, item, "1", null, null);
				} else {
					Navigator.open(adapter.activity, item, "0", null, null);
				}
			}
		} else {
			Navigator.open(adapter.context, item, null);
		}
	}
}

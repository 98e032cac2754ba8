/*
 * Opens the first action in the order's action list through Navigator, in the adapter's activity;
 * the order needs at least one action, or get(0) throws.
 */
package unnamed;

import android.view.View;

/**
 * Opens an order row's first action.
 */
final class FirstActionClickListener implements View.OnClickListener {
	final OrderListAdapter adapter;
	final WeShopOrder order;

	FirstActionClickListener(OrderListAdapter adapter, WeShopOrder order) {
		this.adapter = adapter;
		this.order = order;
	}

	public final void onClick(View v) {
		Navigator.open(adapter.activity, order.actions.get(0), null);
	}
}

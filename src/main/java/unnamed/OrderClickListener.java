/*
 * Each click builds a fresh action titled with the order_detail string and hands it to Navigator
 * with no inner item.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2966092.R;

/**
 * Opens the detail (1400) of the tapped order.
 */
final class OrderClickListener implements View.OnClickListener {
	private final OrderListAdapter adapter;
	private final WeShopOrder order;

	OrderClickListener(OrderListAdapter adapter, WeShopOrder order) {
		this.adapter = adapter;
		this.order = order;
	}

	public final void onClick(View v) {
		ActionItem item = new ActionItem();
		item.actionType = 1400;
		// For order 42 the parameter is "OID=42".
		item.actionParam = "OID=" + order.id;
		item.title = adapter.activity.getString(R.string.order_detail);
		Navigator.open(adapter.activity, item, null);
	}
}

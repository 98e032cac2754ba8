package unnamed;

import android.view.View;

/**
 * Opens the item detail (1301) of a goods row of an order's detail.
 */
final class OrderItemClickListener implements View.OnClickListener {
	private final OrderDetailItemAdapter adapter;
	private final OrderItem item;

	OrderItemClickListener(OrderDetailItemAdapter adapter, OrderItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View v) {
		ActionItem action = new ActionItem();
		action.actionType = 1301;
		action.sourceId = String.valueOf(item.productInfo.itemId);
		action.title = item.title;
		Navigator.open(adapter.activity, action, null);
	}
}

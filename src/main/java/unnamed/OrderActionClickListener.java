package unnamed;

import android.view.View;

/**
 * Opens the first action of a goods row of an order's detail.
 */
final class OrderActionClickListener implements View.OnClickListener {
	private final OrderDetailItemAdapter adapter;
	private final OrderItem item;

	OrderActionClickListener(OrderDetailItemAdapter adapter, OrderItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View v) {
		Navigator.open(adapter.activity, (ActionItem) item.actions.get(0), null);
	}
}

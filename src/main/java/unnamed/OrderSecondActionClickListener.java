package unnamed;

import android.view.View;

/**
 * Opens the second action of a goods row of an order's detail.
 */
final class OrderSecondActionClickListener implements View.OnClickListener {
	private final OrderDetailItemAdapter adapter;
	private final OrderItem item;

	OrderSecondActionClickListener(OrderDetailItemAdapter adapter, OrderItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View v) {
		Navigator.open(adapter.activity, (ActionItem) item.actions.get(1), null);
	}
}

package unnamed;

import android.widget.TextView;

/**
 * The views of the summary row of an order's detail.
 */
final class OrderSummaryViewHolder {
	TextView countView;
	TextView freightView;
	TextView discountView;
	TextView totalView;
	TextView noteView;

	OrderSummaryViewHolder(OrderDetailItemAdapter adapter) {
	}
}

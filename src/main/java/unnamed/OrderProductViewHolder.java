package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of a goods row of an order's detail.
 */
final class OrderProductViewHolder {
	ImageView image;
	TextView badge;
	TextView title;
	TextView subtitle;
	TextView price;
	TextView quantity;
	TextView action1;
	TextView action2;

	OrderProductViewHolder(OrderDetailItemAdapter adapter) {
	}
}

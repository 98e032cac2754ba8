/*
 * Caches the child views of one order row so that a recycled row can be rebound without looking
 * them up again.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2966092.view.WeShopMyOrderView;

public final class OrderItemViewHolder {
	TextView titleView;
	ImageView iconView;
	TextView shopView;
	TextView priceView;
	TextView statusView;
	TextView countView;
	TextView commentButton;
	TextView reviewButton;

	OrderItemViewHolder(WeShopMyOrderView view) {
	}
}

/*
 * Binds order entries into rows of the my-order list. getView inflates a row layout only when no
 * tagged view can be reused, and stores the child views in a holder set as the row's tag. It then
 * fills the title, the first good's image and price, the status, the goods count and up to two
 * action buttons from the order. Clicks on the row and on the buttons go to listeners that receive
 * this adapter and the order.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2966092.BaseActivity;
import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.view.WeShopMyOrderView;

import java.util.ArrayList;

public final class OrderListAdapter extends BaseListAdapter {
	final WeShopMyOrderView view;
	ArrayList items = new ArrayList();
	BaseActivity activity;
	private LayoutInflater inflater;

	public OrderListAdapter(WeShopMyOrderView view, BaseActivity activity, ListDataSource dataSource, ArrayList items) {
		super(activity, dataSource, items);
		this.view = view;
		this.activity = activity;
		this.inflater = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
		// items is replaced by the list passed in, so the adapter reads the caller's list object
		// rather than the empty one it started with.
		this.items = items;
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int position) {
		return items.get(position);
	}

	public final long getItemId(int position) {
		// The position serves as the id, so an id names a slot in items, not a particular order.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		WeShopOrder order = (WeShopOrder) items.get(position);
		OrderItemViewHolder holder;
		// Only an order with a positive id and at least one good is bound. Any other entry returns
		// convertView exactly as it was passed in.
		if (order != null && order.id > 0 && order.goods != null && order.goods.size() > 0) {
			// A recycled view without a tag is treated like a missing one: it gets a fresh holder
			// and a freshly inflated layout.
			if (convertView != null && convertView.getTag() != null) {
				holder = (OrderItemViewHolder) convertView.getTag();
			} else {
				holder = new OrderItemViewHolder(view);
				convertView = inflater.inflate(R.layout.myorder_item, null);
				holder.titleView = ((TextView) convertView.findViewById(R.id.order_id));
				holder.iconView = ((ImageView) convertView.findViewById(R.id.order_icon));
				holder.shopView = ((TextView) convertView.findViewById(R.id.order_shop));
				holder.priceView = ((TextView) convertView.findViewById(R.id.order_price));
				holder.statusView = ((TextView) convertView.findViewById(R.id.order_state));
				holder.countView = ((TextView) convertView.findViewById(R.id.order_count));
				holder.commentButton = ((TextView) convertView.findViewById(R.id.order_comment));
				holder.reviewButton = ((TextView) convertView.findViewById(R.id.order_review));
				convertView.setTag(holder);
			}
			holder.titleView.setText(order.title);
			// Both the image and the price come from the first good only.
			activity.imageLoader.loadImage(activity, ApiClient.buildImageUrl(activity, order.goods.get(0).imageUrl, 0, 0), holder.iconView, 0, 0, null, 0);
			holder.shopView.setText(order.shopName);
			holder.priceView.setText(order.goods.get(0).price);
			holder.statusView.setText(order.status.getLabel());
			// The '#' in the order_amount string is replaced by the goods count, so an order with
			// 3 goods shows 3 in its place.
			holder.countView.setText(activity.getString(R.string.order_amount).replace("#", String.valueOf(order.goods.size())));
			// The first action drives the comment button and the second drives the review button.
			// An order with only one action therefore shows just the comment button.
			if (order.actions != null && order.actions.size() > 0) {
				holder.commentButton.setVisibility(View.VISIBLE);
				holder.commentButton.setText(order.actions.get(0).title);
				holder.commentButton.setOnClickListener(new FirstActionClickListener(this, order));
			} else {
				holder.commentButton.setVisibility(View.GONE);
			}
			if (order.actions != null && order.actions.size() >= 2) {
				holder.reviewButton.setVisibility(View.VISIBLE);
				holder.reviewButton.setText(order.actions.get(1).title);
				holder.reviewButton.setOnClickListener(new SecondActionClickListener(this, order));
			} else {
				holder.reviewButton.setVisibility(View.GONE);
			}
			// Listeners are set again on every bind, so a recycled row always acts on the order it
			// now shows.
			convertView.setOnClickListener(new OrderClickListener(this, order));
		}
		return convertView;
	}
}

package unnamed;

import android.view.View;

import cn.ralrotra.client2966092.view.WeShopPersonalCenterView;

final class ItemImageClickListener implements View.OnClickListener {
	private OrderItemAdapter	adapter;
	private OrderItem			item;

	ItemImageClickListener(OrderItemAdapter adapter, OrderItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		// Opens the product link and flags an opened detail, so PersonalCenterResultListener reloads
		// the list on the next matching result.
		Navigator.open(adapter.activity, item.product.link,
				null);
		WeShopPersonalCenterView.setOpenedDetail(adapter.owner, true);
	}
}

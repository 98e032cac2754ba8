package unnamed;

import android.view.View;

import cn.ralrotra.client2966092.view.WeShopPersonalCenterView;

final class ItemDetailClickListener implements View.OnClickListener {
	private OrderItemAdapter	adapter;
	private OrderItem			item;

	ItemDetailClickListener(OrderItemAdapter adapter, OrderItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		// Opens the extra's link and flags an opened detail, so PersonalCenterResultListener reloads
		// the list on the next matching result.
		Navigator.open(adapter.activity, item.extra.link,
				null);
		WeShopPersonalCenterView.setOpenedDetail(adapter.owner, true);
	}
}

package unnamed;

import android.view.View;

import cn.ralrotra.client2966092.view.WeShopPersonalCenterView;

final class GridLeftClickListener implements View.OnClickListener {
	private GridItemAdapter	adapter;
	private GoodsItem			item;

	GridLeftClickListener(GridItemAdapter adapter, GoodsItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		// Opens the left item's link and flags an opened detail, which lets
		// PersonalCenterResultListener reload the list on return.
		Navigator.open(adapter.activity, item.link,
				null);
		WeShopPersonalCenterView.setOpenedDetail(adapter.owner, true);
	}
}

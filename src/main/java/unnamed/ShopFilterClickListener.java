package unnamed;

import android.view.View;

import cn.ralrotra.client2966092.view.WeShopShopHomeView;

/**
 * Searches the shop by the tapped filter: a category (its SourceID) or a tag (its ActionParam).
 */
public final class ShopFilterClickListener implements View.OnClickListener {
	private WeShopShopHomeView homeView;
	private ActionItem filter;

	public ShopFilterClickListener(WeShopShopHomeView homeView, ActionItem filter) {
		this.homeView = homeView;
		this.filter = filter;
	}

	@Override
	public final void onClick(View view) {
		WeShopShopHomeView.getFilterView(homeView).collapse();
		homeView.search(filter.sourceId.length() == 0 ? 0 : Long.parseLong(filter.sourceId), filter.actionParam, "");
	}
}

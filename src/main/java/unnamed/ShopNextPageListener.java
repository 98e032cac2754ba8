package unnamed;

import android.widget.AbsListView;

import cn.ralrotra.client2966092.view.WeShopShopHomeView;

/**
 * Loads the next page of the shop's items when a scroll reaches the end of the list, until the last
 * page.
 */
public final class ShopNextPageListener implements AbsListView.OnScrollListener {
	private WeShopShopHomeView homeView;

	public ShopNextPageListener(WeShopShopHomeView homeView) {
		this.homeView = homeView;
	}

	@Override
	public final void onScroll(AbsListView view, int first, int visible, int total) {
		if (first > 0 && first + visible >= total && !WeShopShopHomeView.getItemListView(homeView).lastPage
				&& !WeShopShopHomeView.getLoadingDialog(homeView).isShowing()) {
			WeShopShopHomeView.loadNextPage(homeView);
		}
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int state) {
	}
}

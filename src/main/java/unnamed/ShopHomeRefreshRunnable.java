/*
 * Calls WeShopShopHomeView.refresh on the stored home view when run, so a refresh can be posted
 * for later.
 */
package unnamed;

import cn.ralrotra.client2966092.view.WeShopShopHomeView;

public final class ShopHomeRefreshRunnable implements Runnable {
	private WeShopShopHomeView homeView;

	public ShopHomeRefreshRunnable(WeShopShopHomeView homeView) {
		this.homeView = homeView;
	}

	@Override
	public final void run() {
		WeShopShopHomeView.refresh(homeView);
	}
}

/*
 * When run, calls WeShopShopHomeView.refresh for the stored home view, letting a refresh be
 * queued.
 */
package unnamed;

import cn.ralrotra.client2966092.view.WeShopShopHomeView;

public final class ShopHomeUpdateRunnable implements Runnable {
	private WeShopShopHomeView homeView;

	public ShopHomeUpdateRunnable(WeShopShopHomeView homeView) {
		this.homeView = homeView;
	}

	@Override
	public final void run() {
		WeShopShopHomeView.refresh(homeView);
	}
}

/*
 * When run, sets the stored layout params on the home view's search box. The resize can therefore
 * be queued on a handler or view and applied later.
 */
package unnamed;

import android.widget.RelativeLayout;

import cn.ralrotra.client2966092.view.WeShopShopHomeView;

public final class ShopHomeLayoutParamsUpdater implements Runnable {
	private WeShopShopHomeView homeView;
	private RelativeLayout.LayoutParams layoutParams;

	public ShopHomeLayoutParamsUpdater(
			WeShopShopHomeView homeView,
			RelativeLayout.LayoutParams layoutParams) {
		this.homeView = homeView;
		this.layoutParams = layoutParams;
	}

	@Override
	public final void run() {
		WeShopShopHomeView.getSearchEdit(homeView).setLayoutParams(layoutParams);
	}
}
